/*
 * Hosts the main screen: four bottom tabs that swap fragments into one content container, plus a
 * left sliding menu with a user header and a list of entries. onCreate builds the views, the
 * sliding menu and the list, and shows the health fragment. It then posts a sync-state reset after
 * 1000 ms, and a version check after 2000 ms when a saved version and a network connection exist.
 * The menu list, sliding menu, handler and update checker are package-visible so the listener and
 * task classes can use them. Several paths end in exitApp, which kills the process.
 */
package com.ralvalix.clez;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.adapter.ServiceStarter;
import com.ralvalix.adapter.VersionManager;
import com.ralvalix.clez.menulist.MenuListAdapter;
import com.ralvalix.clez.menulist.MenuListData;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.AppInfo;
import com.ralvalix.config.PrefNames;
import com.ralvalix.database.DbManager;
import com.ralvalix.health.HealthFragment;
import com.ralvalix.model.UserProfile;
import com.ralvalix.phone.HealthMsgFragment;
import com.ralvalix.phone.LoctionFragment;
import com.ralvalix.phone.PhoneFragment;
import com.ralvalix.slidingmenu.SlidingMenu;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainMenuFragment extends FragmentActivity implements
		View.OnClickListener {

	/**
	 * Colour for unselected tabs. onClick resets all four tabs to it before highlighting one in
	 * SELECTED_COLOR.
	 */
	private final static int TEXT_COLOR = Color.rgb(76, 73, 72);
	private final static int SELECTED_COLOR = Color.rgb(51, 133, 255);

	private ImageView healthTabIcon;
	private ImageView locationTabIcon;
	private ImageView phoneTabIcon;
	private ImageView healthMsgTabIcon;
	private TextView healthTabText;
	private TextView locationTabText;
	private TextView phoneTabText;
	private TextView healthMsgTabText;

	/**
	 * Last fragment created for each tab. These are never reset to null, so removeFragments
	 * removes every fragment created so far, not only the visible one.
	 */
	private HealthFragment healthFragment;
	private LoctionFragment locationFragment;
	private PhoneFragment phoneFragment;
	private HealthMsgFragment healthMsgFragment;

	/**
	 * Backing list of the left-menu adapter. It has 7 entries, or 6 without the health entry at
	 * index 1; onResume adds or removes that entry by list size.
	 */
	List menuItems;
	private ListView menuList;
	private MenuListAdapter menuAdapter;
	private ImageView avatarView;
	private TextView nameView;
	/**
	 * Listeners use this to post refresh tasks. It is assigned only at the end of onCreate.
	 */
	Handler handler;
	private FragmentTransaction fragmentTransaction;
	VersionManager updateChecker;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
	 */
	private long lastBackPressTime = 0;
	SlidingMenu slidingMenu = null;

	private void exitApp() {
		if (AppConfig.logEnabled) {
		}
		// Called from onDestroy, from a second back press, and from onResume when the user is null
		// or isOnline is true.
		SQLiteDatabase database = DbManager
				.getDatabase(this);
		DbManager.closeDatabase(database);
		finish();
		AppConfig.isLoggedIn = false;
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onKillProcess(this);
		}
		// Ends the process after finishing, so callers must not rely on anything after this call.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Queues the removals on the caller's transaction; the caller adds the replacement and
	 * commits.
	 */
	private void removeFragments(FragmentTransaction fragmentTransaction) {
		if (healthFragment != null) {
			fragmentTransaction.remove(healthFragment);
		}
		if (locationFragment != null) {
			fragmentTransaction.remove(locationFragment);
		}
		if (phoneFragment != null) {
			fragmentTransaction.remove(phoneFragment);
		}
		if (healthMsgFragment != null) {
			fragmentTransaction.remove(healthMsgFragment);
		}
	}

	/**
	 * Reloads the avatar after any returned activity, whatever the request or result code.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		StorageUtils.loadRoundHeadImage(avatarView, AppConfig.user.getMobile());
	}

	public void onClick(View view) {
		// When debugLog is false, every tab click only shows a toast and returns, before any icon
		// or transaction changes.
		if (!AppConfig.debugLog) {
			Toast.makeText(this, "请核对APPKEY", Toast.LENGTH_SHORT).show();
			return;
		}
		fragmentTransaction = getSupportFragmentManager().beginTransaction();

		healthTabIcon.setImageResource(R.drawable.kangjiankub);
		healthTabText.setTextColor(TEXT_COLOR);
		locationTabIcon.setImageResource(R.drawable.weizhikub);
		locationTabText.setTextColor(TEXT_COLOR);
		phoneTabIcon.setImageResource(R.drawable.hujiaokub);
		phoneTabText.setTextColor(TEXT_COLOR);
		healthMsgTabIcon.setImageResource(R.drawable.baobiaokub);
		healthMsgTabText.setTextColor(TEXT_COLOR);

		int id = view.getId();
		// The health-message tab opens even without a user id; the other three need one. For
		// example, with no user id a location tab click falls to the else branch, which opens
		// Login and shows the health tab.
		if (id == R.id.health_msg_tab_layout || AppConfig.user.getUserId() != null) {
			if (id == R.id.health_tab_layout) {
				removeFragments(fragmentTransaction);
				healthFragment = new HealthFragment();
				fragmentTransaction.replace(R.id.main_menu_content,
						healthFragment);
				fragmentTransaction.commit();// 提交修改
				// Touch mode 0 goes with the health tab, as in onCreate; the other tabs use 2.
				slidingMenu.setTouchModeAbove(0);
				healthTabIcon.setImageResource(R.drawable.kangjiankubpre);
				healthTabText.setTextColor(SELECTED_COLOR);
			} else if (id == R.id.location_tab_layout) {
				removeFragments(fragmentTransaction);
				locationFragment = new LoctionFragment();
				fragmentTransaction.replace(R.id.main_menu_content,
						locationFragment);
				fragmentTransaction.commit();// 提交修改
				slidingMenu.setTouchModeAbove(2);
				locationTabIcon.setImageResource(R.drawable.weizhikubpre);
				locationTabText.setTextColor(SELECTED_COLOR);
			} else if (id == R.id.phone_tab_layout) {
				removeFragments(fragmentTransaction);
				phoneFragment = new PhoneFragment();
				fragmentTransaction.replace(R.id.main_menu_content,
						phoneFragment);
				fragmentTransaction.commit();// 提交修改
				slidingMenu.setTouchModeAbove(2);
				phoneTabIcon.setImageResource(R.drawable.hujiaokubpre);
				phoneTabText.setTextColor(SELECTED_COLOR);
			} else if (id == R.id.health_msg_tab_layout) {
				removeFragments(fragmentTransaction);
				healthMsgFragment = new HealthMsgFragment();
				fragmentTransaction.replace(R.id.main_menu_content,
						healthMsgFragment);
				fragmentTransaction.commit();// 提交修改
				slidingMenu.setTouchModeAbove(2);
				healthMsgTabIcon.setImageResource(R.drawable.baobiaokubpre);
				healthMsgTabText.setTextColor(SELECTED_COLOR);
			}
		} else {
			// Without a user id, start Login and reset the content to the health tab.
			ActivityStarter.startActivity(this, Login.class);
			ActivityTransitions.applyEnterTransition(this);
			removeFragments(fragmentTransaction);
			healthFragment = new HealthFragment();
			fragmentTransaction.replace(R.id.main_menu_content, healthFragment);
			fragmentTransaction.commit();// 提交修改
			slidingMenu.setTouchModeAbove(0);
			healthTabIcon.setImageResource(R.drawable.kangjiankubpre);
			healthTabText.setTextColor(SELECTED_COLOR);
		}
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.ls_mainmenu_fragment);

		// isOnline is cleared here so that onResume exits only if something sets it true later.
		// The identification value 1 is written with a synchronous commit.
		AppConfig.isLoggedIn = true;
		AppConfig.isOnline = false;
		SharedPreferences.Editor edit = getSharedPreferences(PrefNames.loginPrefs,
				MODE_PRIVATE).edit();
		edit.putInt(UserProfile.IDENTIFICATION_KEY, 1);
		edit.commit();

		LinearLayout healthTabLayout = (LinearLayout) findViewById(R.id.health_tab_layout);
		LinearLayout locationTabLayout = (LinearLayout) findViewById(R.id.location_tab_layout);
		LinearLayout phoneTabLayout = (LinearLayout) findViewById(R.id.phone_tab_layout);
		LinearLayout healthMsgTabLayout = (LinearLayout) findViewById(R.id.health_msg_tab_layout);
		this.healthTabIcon = (ImageView) findViewById(R.id.health_tab_icon);
		this.locationTabIcon = (ImageView) findViewById(R.id.location_tab_icon);
		this.phoneTabIcon = (ImageView) findViewById(R.id.phone_tab_icon);
		this.healthMsgTabIcon = (ImageView) findViewById(R.id.health_msg_tab_icon);
		this.healthTabText = (TextView) findViewById(R.id.health_tab_text);
		this.locationTabText = (TextView) findViewById(R.id.location_tab_text);
		this.phoneTabText = (TextView) findViewById(R.id.phone_tab_text);
		this.healthMsgTabText = (TextView) findViewById(R.id.health_msg_tab_text);
		healthTabLayout.setOnClickListener(this);
		locationTabLayout.setOnClickListener(this);
		phoneTabLayout.setOnClickListener(this);
		healthMsgTabLayout.setOnClickListener(this);

		// MenuItemClickListener2 reads this menu's mode (0 here) to choose a transition.
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(0);
		slidingMenu.setShadowWidth(50); // 阴影宽度
		slidingMenu.setShadowDrawable(R.drawable.leftshadow);// 阴影
		slidingMenu.setTouchModeAbove(0);
		slidingMenu.setClickable(true);
		slidingMenu.setMenu(R.layout.activity_leftmenu_page);
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		// Width left visible when the menu is open, using integer division: 1080 pixels gives 1080
		// / 9 * 3 = 360, and 1000 gives 111 * 3 = 333.
		slidingMenu.setBehindOffset(width / 9 * 3);
		slidingMenu.attachToActivity(this, 1);

		healthFragment = new HealthFragment();
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.main_menu_content, healthFragment);
		fragmentTransaction.commit();// 提交修改

		menuList = (ListView) findViewById(R.id.menuList);
		avatarView = (ImageView) findViewById(R.id.menu_avatar);
		nameView = (TextView) findViewById(R.id.menu_name);
		// mutate gives this view its own drawable state, so the alpha of 50 does not alter other
		// users of that drawable.
		findViewById(R.id.logo_panel).getBackground().mutate().setAlpha(50);

		// The order sets the positions MenuItemClickListener2 receives. The health entry is added
		// only when the app type differs from the user's device type, which keeps it at index 1
		// for onResume.
		menuItems = new ArrayList();
		menuItems.add(new MenuListData(R.drawable.yonghuzhongxnub, "个人中心",
				MenuListData.MENUTYPE.USER_INFO, false));
		if (AppInfo.appType != AppConfig.user.getDeviceType()) {
			menuItems.add(new MenuListData(R.drawable.jiankangjkmh, "健康监护",
					MenuListData.MENUTYPE.HEALTH_SG, false));
		}
		menuItems.add(new MenuListData(R.drawable.weizhijkmh, "位置监护",
				MenuListData.MENUTYPE.POS_SG, false));
		menuItems.add(new MenuListData(R.drawable.kuaisuthub, "快速同步",
				MenuListData.MENUTYPE.SYN, false));
		menuItems.add(new MenuListData(R.drawable.qiehuanzhanghub, "切换帐号",
				MenuListData.MENUTYPE.CHANGE_MO, false));
		menuItems.add(new MenuListData(R.drawable.qitashenzhihub, "其它设置",
				MenuListData.MENUTYPE.OTHER_SET, true));
		menuItems.add(new MenuListData(R.drawable.tuichudengluhub, "退出登录",
				MenuListData.MENUTYPE.EXIT, false));

		menuAdapter = new MenuListAdapter(this, menuItems);

		menuList.setAdapter(menuAdapter);
		menuList.setVerticalScrollBarEnabled(false);
		menuList.setOnItemClickListener(new MenuItemClickListener2(this));
		avatarView.setOnClickListener(new AvatarClickListener(this));

		ServiceStarter serviceStarter = new ServiceStarter();
		serviceStarter.fetchHealthSettings(this, null);
		// 延时检查是否需要升级
		updateChecker = new VersionManager();
		// The version check runs at 2000 ms only when a saved version exists and the network is
		// connected; StartSyncTask runs at 1000 ms in every case.
		if (this.updateChecker.getSavedVersion(this) != null
				&& NetworkUtils.isNetworkConnected(this)) {
			new Handler().postDelayed(new ActivityVersionCheckTask(this), 2000);
		}

		// 延时启动
		new Handler().postDelayed(new StartSyncTask(this), 1000);
		handler = new Handler();
	}

	protected void onDestroy() {
		super.onDestroy();
		// Every destroy ends in exitApp and so kills the process.
		exitApp();
	}

	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean handled = false;
		// A press more than 2000 ms after the last toast shows the toast again; a press inside
		// that window exits. For example, presses at 0 and 1500 ms exit, while presses at 0 and
		// 2500 ms only toast twice. handled stays false for the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				exitApp();
			}
		} else {
			handled = super.onKeyDown(keyCode, keyEvent);
		}
		return handled;
	}

	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("MainMenu");
			MobclickAgent.onPause(this);
		}
	}

	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("MainMenu");
			MobclickAgent.onResume(this);
		}
		// A null user ends the app before any field below is read.
		if (AppConfig.user == null) {
			exitApp();
		} else {
			// The header updates only when a mobile number exists. The avatar falls back to the
			// default icon, and the name falls back to the mobile number.
			if (AppConfig.user.getMobile() != null) {
				if (!StorageUtils.loadRoundHeadImage(this.avatarView,
						AppConfig.user.getMobile())) {
					this.avatarView
							.setImageResource(R.drawable.default_headicon);
				}
				if (AppConfig.user.getName() != null) {
					nameView.setText(AppConfig.user.getName());
				} else {
					nameView.setText(AppConfig.user.getMobile());
				}
			}
			// Size 6 means the health entry is missing, so it is inserted at index 1; any other
			// size means it is present, so index 1 is removed. Notifying the adapter keeps click
			// positions aligned with menuItems.
			if (AppInfo.appType != AppConfig.user.getDeviceType()) {
				if (menuItems.size() == 6) {
					menuItems.add(
							1,
							new MenuListData(R.drawable.jiankangjkmh, "健康监护",
									MenuListData.MENUTYPE.HEALTH_SG, false));
					menuAdapter.notifyDataSetChanged();
				}
			} else {
				if (menuItems.size() != 6) {
					menuItems.remove(1);
					menuAdapter.notifyDataSetChanged();
				}
			}

			// isOnline was cleared in onCreate; finding it true here ends the app.
			if (AppConfig.isOnline) {
				if (AppConfig.logEnabled) {
				}
				exitApp();
			}
		}
	}
}
