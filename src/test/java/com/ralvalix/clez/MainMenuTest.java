/*
 * Robolectric tests of the guide pager, both main menu screens with their side menus and tabs, the
 * back key and the update check. The stub server offers a newer version. Most tests fake a
 * logged-in user by setting fields of AppConfig.user directly rather than logging in. next()
 * reports which screen an Activity started. Tab tests click each tab and idle the main looper so
 * the fragment transactions run, then check which fragment is shown.
 */
package com.ralvalix.clez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.health.HealthFragment;
import com.ralvalix.health.warnset.HealthWarningSet;
import com.ralvalix.leftmenu.exit.ExitApp;
import com.ralvalix.leftmenu.posset.LocationSet;
import com.ralvalix.leftmenu.setting.Setting;
import com.ralvalix.leftmenu.setting.message.MessageSwitches;
import com.ralvalix.leftmenu.usercenter.OneSyn;
import com.ralvalix.leftmenu.usercenter.UserInfo;
import com.ralvalix.model.UserProfile;
import com.ralvalix.model.VersionData;
import com.ralvalix.model.WarningSetModel;
import com.ralvalix.phone.HealthMsgFragment;
import com.ralvalix.phone.LoctionFragment;
import com.ralvalix.phone.PhoneFragment;
import com.ralvalix.view.ViewPagerCompat;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends TestSupport {
	@Before
	public void start() throws Exception {
		// The only data line is a version row; no users exist, so the tests that need one fake the
		// login.
		server = server("version|-|vsNum=9.9|url=http://127.0.0.1:1/clez.apk|desc=New#Faster|updateType=0");
		AppConfig.user = new UserProfile();
		AppConfig.warningSetModel = new WarningSetModel();
		AppConfig.messageModel = new MessageSwitches();
	}

	/**
	 * Sets only the fields the screens read; the server is never asked.
	 */
	static void logIn() {
		AppConfig.user.setUserId("1001");
		AppConfig.user.setMobile("13800000001");
		AppConfig.user.setDeviceType(3);
	}

	/**
	 * Each call consumes started intents from the shadow queue, so consecutive calls see
	 * successive screens. It returns null once the queue is empty.
	 */
	static String next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		while (i != null && i.getComponent() == null) {
			i = shadowOf(a).getNextStartedActivity(); // the storage permission request
		}
		return i == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void swipePastTheLastGuidePageOpensTheMainMenu() {
		ViewPager guide = Robolectric.buildActivity(ViewPager.class).setup().get();
		ViewPagerCompat pager = (ViewPagerCompat) guide.findViewById(R.id.viewpaper);
		// A drag from x 500 to x 300 within 50 ms on the page at index 3. Both events share the
		// down time t.
		pager.setCurrentItem(3);
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 100, 0));
		assertEquals(MainMenu.class.getName(), next(guide));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void sideMenuRowsOpenTheirScreens() {
		logIn();
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		rowsAndAvatarOpenTheirScreens(menu, (ListView) menu.findViewById(R.id.listviewMenu), R.id.avatar);
		// the menu's faded header leaves other white backgrounds opaque
		assertEquals(255, android.view.LayoutInflater.from(menu).inflate(R.layout.dialog, null).getBackground().getAlpha());
	}

	@Test
	public void mainMenuFragmentOpensItsTabsRowsAndAvatar() {
		logIn();
		MainMenuFragment menu = Robolectric.buildActivity(MainMenuFragment.class).setup().get();
		int[] tabs = { R.id.location_tab_layout, R.id.phone_tab_layout, R.id.health_msg_tab_layout, R.id.health_tab_layout };
		Class<?>[] pages = { LoctionFragment.class, PhoneFragment.class, HealthMsgFragment.class, HealthFragment.class };
		for (int i = 0; i < tabs.length; i++) {
			menu.findViewById(tabs[i]).performClick();
			// Tab clicks commit fragment changes through the looper, so it is idled before the
			// fragment manager is asked.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(pages[i], menu.getSupportFragmentManager().findFragmentById(R.id.main_menu_content).getClass());
		}
		rowsAndAvatarOpenTheirScreens(menu, (ListView) menu.findViewById(R.id.menuList), R.id.menu_avatar);
	}

	/** The seven side-menu rows and the avatar open their screens. */
	private static void rowsAndAvatarOpenTheirScreens(Activity menu, ListView rows, int avatar) {
		Class<?>[] screens = { UserInfo.class, HealthWarningSet.class, LocationSet.class, OneSyn.class,
				AccountList.class, Setting.class, ExitApp.class };
		// The row count must equal the seven screens, and the array order matches row positions 0
		// to 6.
		assertEquals(screens.length, rows.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			// Passes i as both position and id.
			rows.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), next(menu));
		}
		menu.findViewById(avatar).performClick();
		assertEquals(UserInfo.class.getName(), next(menu));
	}

	@Test
	public void loggedOutUserIsSentToLogin() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		((ListView) menu.findViewById(R.id.listviewMenu)).performItemClick(null, 0, 0);
		// With no user id set, the first row and the map tab send the user to Login. The message
		// tab opens no screen and shows its fragment.
		assertEquals(Login.class.getName(), next(menu));
		menu.findViewById(R.id.ll_map).performClick();
		assertEquals(Login.class.getName(), next(menu));
		menu.findViewById(R.id.ll_msg).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, next(menu));
		assertFalse(menu.getSupportFragmentManager().findFragmentById(R.id.HealthMsg_Fragment).isHidden());
	}

	@Test
	public void tabsShowTheirPages() {
		logIn();
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		int[] tabs = { R.id.ll_map, R.id.ll_dev, R.id.ll_msg, R.id.ll_health };
		int[] pages = { R.id.Loction_Fragment, R.id.Dev_Fragment, R.id.HealthMsg_Fragment, R.id.Healhy_Fragment };
		for (int i = 0; i < tabs.length; i++) {
			menu.findViewById(tabs[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// After each click exactly one of the four fragments is visible: the one paired with
			// that tab.
			for (int p : pages) {
				assertEquals(p == pages[i], !menu.getSupportFragmentManager().findFragmentById(p).isHidden());
			}
		}
	}

	@Test
	public void backTwiceLeaves() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// No simulated time passes between the two presses, so the second press falls within the
		// exit window and finishes the menu.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(menu.isFinishing());
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void newerVersionOnTheServerIsOffered() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences(PrefNames.versionPrefs, 0).edit()
				.putString(VersionData.VERSION_NAME_KEY, AppConfig.appVersion).commit();
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// One-element array so the lambda can keep the intent it consumed. next() removes it from
		// the queue, so calling it again would lose it.
		String[] opened = new String[1];
		// Polls until any screen is started; the first screen opened must be the version check.
		await(() -> (opened[0] = next(menu)) != null);
		assertEquals(CheckVersion.class.getName(), opened[0]);
	}
}
