/*
 * Main screen shown after login: a bottom bar of four tabs, each showing one of four
 * layout-declared fragments, and a sliding side menu with a list of actions. onCreate marks the
 * user logged in, writes the guide flag, starts BackgroundService, builds the tabs and menu, and
 * posts delayed tasks. onClick switches tabs by hiding every fragment and then showing and
 * highlighting one. onResume updates the avatar, name and health menu entry from AppConfig.user.
 * exitApp closes the database and kills the process, and the back key reaches it on a second press
 * within 2 s.
 */
package com.ralvalix.clez;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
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
import com.ralvalix.adapter.SmsConfig;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.adapter.VersionManager;
import com.ralvalix.clez.menulist.MenuListAdapter;
import com.ralvalix.clez.menulist.MenuListData;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.AppInfo;
import com.ralvalix.config.PrefNames;
import com.ralvalix.database.DbManager;
import com.ralvalix.health.HealthFragment;
import com.ralvalix.model.SynAbout;
import com.ralvalix.model.UserProfile;
import com.ralvalix.phone.DevFragment;
import com.ralvalix.phone.HealthMsgFragment;
import com.ralvalix.phone.LoctionFragment;
import com.ralvalix.server.BackgroundService;
import com.ralvalix.server.LongContactService;
import com.ralvalix.server.LongLocService;
import com.ralvalix.server.LongSetSynService;
import com.ralvalix.slidingmenu.SlidingMenu;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainMenu extends FragmentActivity implements View.OnClickListener {
	private TextView homeLabel, locationLabel, devLabel, messageLabel;
	private ImageView homeIcon, locationIcon, devIcon, messageIcon, avatar;
	private TextView nameText;
	/**
	 * Grey for unselected tab labels and blue for the selected one.
	 */
	private static final int NORMAL_COLOR = Color.rgb(76, 73, 72);
	private static final int SELECTED_COLOR = Color.rgb(51, 133, 255);
	/**
	 * Starting at 0 makes the first back press always show the toast, since the current time minus
	 * 0 exceeds 2000 ms.
	 */
	private long lastBackPressTime = 0;
	private HealthFragment healthFragment;
	private LoctionFragment locationFragment;
	private DevFragment devFragment;
	private HealthMsgFragment healthMsgFragment;
	private MenuListAdapter menuAdapter;
	private ListView menuListView;
	/**
	 * Holds six entries without the health item and seven with it; onResume uses size 6 to detect
	 * its absence, and index 1 is its slot.
	 */
	List menuItems;
	VersionManager syncManager;
	/**
	 * Assigned near the end of onCreate, so postDelayedMenuTask works only after onCreate has run.
	 */
	Handler handler;
	SlidingMenu slidingMenu = null;

	void checkVersion() {
		// VersionCheckCallback, bound to this activity, receives the result of the version check.
		syncManager.checkVersion(this, new VersionCheckCallback(this));
	}

	// Clears sync states left in loading and restarts the sync services
	void resetSyncStates() {
		SyncManager syncStore = new SyncManager();
		SynAbout.SYNRESSTATE locState = syncStore.getSyncState(this, SmsConfig.SYNTYPE.SYN_LOC);
		// Each sync type is checked on its own; only LOADING is reset to NONE, and any other state
		// is kept.
		if (SynAbout.SYNRESSTATE.SYNRES_LOADING == locState) {
			syncStore.saveSyncState(this, SmsConfig.SYNTYPE.SYN_LOC, SynAbout.SYNRESSTATE.SYNRES_NONE);
		}
		SynAbout.SYNRESSTATE contactState = syncStore.getSyncState(this, SmsConfig.SYNTYPE.SYN_PB);
		if (SynAbout.SYNRESSTATE.SYNRES_LOADING == contactState) {
			syncStore.saveSyncState(this, SmsConfig.SYNTYPE.SYN_PB, SynAbout.SYNRESSTATE.SYNRES_NONE);
		}
		SynAbout.SYNRESSTATE settingState = syncStore.getSyncState(this, SmsConfig.SYNTYPE.SYN_SET);
		if (SynAbout.SYNRESSTATE.SYNRES_LOADING == settingState) {
			syncStore.saveSyncState(this, SmsConfig.SYNTYPE.SYN_SET, SynAbout.SYNRESSTATE.SYNRES_NONE);
		}
		// All three long-running sync services start whatever states were found above.
		LongLocService.start(this);
		LongContactService.start(this);
		LongSetSynService.start(this);
	}

	void applyMenuTransition() {
		if (slidingMenu.getMode() == 0) {
			ActivityTransitions.applyEnterTransition(this);
		} else {
			ActivityTransitions.applyExitTransition(this);
		}
	}

	void postDelayedMenuTask() {
		// MenuRefreshTask runs on the main thread 100 ms later.
		handler.postDelayed(new MenuRefreshTask(this), 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The round avatar is reloaded after any returning activity, whatever the request or
		// result code.
		StorageUtils.loadRoundHeadImage(avatar, AppConfig.user.getMobile());
	}

	@Override
	public void onClick(View v) {
		// While AppConfig.debugLog is false, tabs never switch; only the toast appears.
		if (AppConfig.debugLog == false) {
			Toast.makeText(this, "请核对APPKEY", Toast.LENGTH_SHORT).show();
			return;
		}

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Every fragment is hidden and every tab reset to normal here, so each branch below only
		// has to show and highlight one.
		transaction.hide(healthFragment).hide(locationFragment)
				.hide(devFragment).hide(healthMsgFragment);
		homeIcon.setImageResource(R.drawable.ic_tab_healthy);
		homeLabel.setTextColor(NORMAL_COLOR);
		locationIcon.setImageResource(R.drawable.ic_tab_location_normal);
		locationLabel.setTextColor(NORMAL_COLOR);
		devIcon.setImageResource(R.drawable.ic_tab_device_normal);
		devLabel.setTextColor(NORMAL_COLOR);
		messageIcon.setImageResource(R.drawable.ic_tab_message_normal);
		messageLabel.setTextColor(NORMAL_COLOR);
		int i = v.getId();
		// Every tab except messages requires a logged-in user id. Without it the Login screen
		// opens and the health tab is selected.
		if (i != R.id.ll_msg
				&& (AppConfig.user.getUserId() == null)) {
			ActivityStarter.startActivity(this, Login.class);
			ActivityTransitions.applyEnterTransition(this);
			transaction.show(healthFragment).commit();
			slidingMenu.setTouchModeAbove(0);
			homeIcon.setImageResource(R.drawable.ic_tab_healthy_pressed);
			homeLabel.setTextColor(SELECTED_COLOR);
		} else {
			if (i == R.id.ll_health) {
				transaction.show(healthFragment).commit();
				slidingMenu
						.setTouchModeAbove(0);
				homeIcon.setImageResource(R.drawable.ic_tab_healthy_pressed);
				homeLabel.setTextColor(SELECTED_COLOR);
			} else if (i == R.id.ll_map) {
				transaction.show(locationFragment).commit();
				slidingMenu.setTouchModeAbove(2);
				// The location fragment is refreshed each time its tab is chosen, not only the
				// first time.
				locationFragment.refresh();
				locationIcon
						.setImageResource(R.drawable.ic_tab_location_pressed);
				locationLabel.setTextColor(SELECTED_COLOR);
			} else if (i == R.id.ll_dev) {
				transaction.show(devFragment).commit();
				slidingMenu.setTouchModeAbove(2);
				devIcon.setImageResource(R.drawable.ic_tab_device_pressed);
				devLabel.setTextColor(SELECTED_COLOR);
			} else if (i == R.id.ll_msg) {
				transaction.show(healthMsgFragment).commit();
				slidingMenu.setTouchModeAbove(2);
				messageIcon
						.setImageResource(R.drawable.ic_tab_message_pressed);
				messageLabel.setTextColor(SELECTED_COLOR);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		// Global flags are set first, before any view or service work; exitApp later clears
		// isLoggedIn.
		AppConfig.isLoggedIn = true;
		AppConfig.isOnline = false;
		startService(new Intent(this, BackgroundService.class));
		SharedPreferences prefs = this.getSharedPreferences(
				PrefNames.loginPrefs, 0);
		SharedPreferences.Editor editor = prefs.edit();
		// Writes 1 under the guide flag key that MainActivity compares with "0" when choosing
		// between ViewPager and this menu.
		editor.putInt(UserProfile.IDENTIFICATION_KEY, 1);
		editor.commit();

		LinearLayout healthLayout = (LinearLayout) this
				.findViewById(R.id.ll_health);
		LinearLayout locationLayout = (LinearLayout) this
				.findViewById(R.id.ll_map);
		LinearLayout devLayout = (LinearLayout) this.findViewById(R.id.ll_dev);
		LinearLayout messageLayout = (LinearLayout) this
				.findViewById(R.id.ll_msg);

		homeIcon = (ImageView) this.findViewById(R.id.imgv_tab_healthy);
		locationIcon = (ImageView) this.findViewById(R.id.imgv_tab_location);
		devIcon = (ImageView) this.findViewById(R.id.imgv_tab_device);
		messageIcon = (ImageView) this.findViewById(R.id.imgv_tab_message);

		homeLabel = (TextView) this.findViewById(R.id.tv_tab_healthy);
		locationLabel = (TextView) this.findViewById(R.id.tv_tab_location);
		devLabel = (TextView) this.findViewById(R.id.tv_tab_device);
		messageLabel = (TextView) this.findViewById(R.id.tv_tab_message);

		healthLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		devLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(0);
		slidingMenu
				.setShadowWidth(50);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setTouchModeAbove(0);
		slidingMenu.setClickable(true);
		slidingMenu.setMenu(R.layout.sliding_menu_frame);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Integer division happens first: a 1080 px wide screen gives 1080 / 9 = 120, times 3 =
		// 360 px left visible beside the open menu.
		slidingMenu.setBehindOffset(dm.widthPixels / 9 * 3);
		slidingMenu.attachToActivity(this, 1);

		healthFragment = (HealthFragment) getSupportFragmentManager()
				.findFragmentById(R.id.Healhy_Fragment);
		locationFragment = (LoctionFragment) getSupportFragmentManager()
				.findFragmentById(R.id.Loction_Fragment);
		devFragment = (DevFragment) getSupportFragmentManager()
				.findFragmentById(R.id.Dev_Fragment);
		healthMsgFragment = (HealthMsgFragment) getSupportFragmentManager()
				.findFragmentById(R.id.HealthMsg_Fragment);

		// Hiding all four and then showing only health gives a known starting state whatever the
		// layout declares.
		getSupportFragmentManager().beginTransaction().hide(healthFragment)
				.hide(locationFragment).hide(devFragment)
				.hide(healthMsgFragment).show(healthFragment).commit();

		healthMsgFragment
				.setListener(new FirstMenuFragmentListener(this));
		healthFragment.setListener(new SecondMenuFragmentListener(this));

		menuListView = ((ListView) findViewById(R.id.listviewMenu));
		avatar = ((ImageView) findViewById(R.id.avatar));
		nameText = ((TextView) findViewById(R.id.name));
		View layout = findViewById(R.id.header);
		// mutate gives this view its own copy of the background drawable, so the alpha of 50 out
		// of 255 does not change other views that share it.
		layout.getBackground().mutate().setAlpha(50);
		menuItems = new ArrayList();
		menuItems.add(new MenuListData(R.drawable.display, "个人中心",
				MenuListData.MENUTYPE.USER_INFO, false));

		// The health entry is added only when the user's device type differs from
		// AppInfo.noHealthDeviceType, landing at index 1 after the user centre entry.
		if (AppInfo.noHealthDeviceType != AppConfig.user.getDeviceType()) {
			menuItems.add(new MenuListData(R.drawable.heartrate, "健康监护",
					MenuListData.MENUTYPE.HEALTH_SG, false));
		}
		menuItems.add(new MenuListData(R.drawable.location, "位置监护",
				MenuListData.MENUTYPE.POS_SG, false));
		menuItems.add(new MenuListData(R.drawable.sync, "快速同步",
				MenuListData.MENUTYPE.SYN, false));
		menuItems.add(new MenuListData(R.drawable.account, "切换帐号",
				MenuListData.MENUTYPE.CHANGE_MO, false));
		menuItems.add(new MenuListData(R.drawable.other, "其它设置",
				MenuListData.MENUTYPE.OTHER_SET, false));
		menuItems.add(new MenuListData(R.drawable.exit, "退出登录",
				MenuListData.MENUTYPE.EXIT, false));
		menuAdapter = new MenuListAdapter(this, menuItems);
		menuListView.setAdapter(menuAdapter);
		menuListView.setVerticalScrollBarEnabled(false);
		menuListView.setOnItemClickListener(new MenuItemClickListener(this));
		avatar.setOnClickListener(new UserCenterClickListener(this));
		(new ServiceStarter()).fetchHealthSettings(this, null);
		this.syncManager = new VersionManager();
		// ProfileTask runs after 2000 ms only when a saved version exists and the network is up;
		// DeferredTask always runs after 1000 ms.
		if (syncManager.getSavedVersion(this) != null
				&& NetworkUtils.isNetworkConnected(this)) {
			new Handler().postDelayed(new ProfileTask(this), 2000);
		}
		new Handler().postDelayed(new DeferredTask(this), 1000);
		handler = new Handler();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			int i = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
			if (i != PackageManager.PERMISSION_GRANTED) {
			 // Request code 15; onRequestPermissionsResult takes no action on the answer.
			 requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 15);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// exitApp also ends the process, so nothing after onDestroy runs.
		exitApp();
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a first press at time t shows the toast; a second at t+1500 is within 2000
			// ms and exits, while one at t+2500 shows the toast again and restarts the window.
			// handled stays false for the back key.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				exitApp();
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("MainMenu");
			MobclickAgent.onPause(this);
		}
	}

	@Override
    @TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults){
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("MainMenu");
			MobclickAgent.onResume(this);
		}

		if (AppConfig.user == null) {
			exitApp();
		} else {
			// Avatar and name are set only when both mobile and user id are present. Without an id,
			// the default user image is shown.
			if ((AppConfig.user.getMobile() == null)
					|| (AppConfig.user.getUserId() == null)) {
				if (AppConfig.user.getUserId() == null) {
					avatar.setImageResource(R.drawable.user);
				}
			} else {
				if (!StorageUtils.loadRoundHeadImage(avatar,
						AppConfig.user.getMobile())) {
					avatar.setImageResource(R.drawable.head);
				}
				if (AppConfig.user.getName() != null) {
					nameText.setText(AppConfig.user.getName());
				} else {
					nameText.setText(AppConfig.user.getMobile());
				}
			}

			if (AppInfo.noHealthDeviceType != AppConfig.user.getDeviceType()) {
				// Keeps the menu in step with a device type that may have changed: size 6 means
				// the health entry is missing, so it is inserted at index 1; with seven entries
				// and no health device, index 1 is removed.
				if (menuItems.size() == 6) {
					menuItems.add(1, new MenuListData(R.drawable.heartrate,
							"健康监护", MenuListData.MENUTYPE.HEALTH_SG, false));
					menuAdapter.notifyDataSetChanged();
				}
			} else {
				if (menuItems.size() != 6) {
					menuItems.remove(1);
					menuAdapter.notifyDataSetChanged();
				}
			}

			// isOnline is set false in onCreate; if it is true on a later resume, the app exits.
			if (AppConfig.isOnline) {
				if (AppConfig.logEnabled) {

				}
				exitApp();
			}
		}
	}

	private void exitApp() {
		if (AppConfig.logEnabled) {

		}
		// The database is closed first, then the activity finishes and the logged-in flag is
		// cleared; analytics is told of the kill before killProcess, because nothing runs after
		// that call.
		DbManager.closeDatabase(DbManager.getDatabase(this));

		finish();
		AppConfig.isLoggedIn = false;
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onKillProcess(this);
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
