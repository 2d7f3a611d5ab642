/*
 * Tests the phone screens and device-tab screens against the phone server script. User 2001's
 * login is written straight into preferences before a restart, instead of logging in. Screens
 * started for a result are built by open, which passes the intent through a Parcel, and closed by
 * returnTo, which hands their result back. The started field links the two, so each open must be
 * followed by its own returnTo before the next open. Pages inside PhoneActivity are found by the
 * tag FragmentPagerAdapter gives each page.
 */
package com.ralvalix.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.clez.MainMenu;
import com.ralvalix.clez.PromptBox;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.AppInfo;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.UserProfile;
import com.ralvalix.phone.alarmset.AlarmSetContent;
import com.ralvalix.phone.alarmset.AlarmSetData;
import com.ralvalix.phone.contact.AddContact;
import com.ralvalix.phone.contact.ContactData;
import com.ralvalix.phone.location.LocationInfo;
import com.ralvalix.phone.location.LocationRepository;
import com.ralvalix.phone.onedail.OneDailListData;
import com.ralvalix.phone.onedail.OneDailSetNumber;
import com.ralvalix.sdkview.ErrorActivity;
import com.ralvalix.sdkview.LoctionActivity;
import com.ralvalix.sdkview.PhoneActivity;
import com.ralvalix.server.LongLocService;
import com.ralvalix.widget.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

/** The map, track, device-tab and health-message screens, against the server stand-in with phone-server.txt. */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest extends TestSupport {
	/**
	 * The restart makes the app read the user id, mobile and device type 0 just written, as if
	 * that user were already logged in.
	 */
	@Before
	public void login() throws Exception {
		server = server(new File(getClass().getResource("phone-server.txt").toURI()));
		AppConfig.analyticsEnabled = false;
		Context ctx = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ctx.getSharedPreferences(PrefNames.loginPrefs, 0).edit().putString(UserProfile.USER_ID_KEY, "2001")
				.putString(UserProfile.MOBILE_KEY, "13800000002").putInt(UserProfile.DEVICE_TYPE_KEY, 0).commit();
		restartApp();
	}

	/**
	 * These lists carry header or footer views, so the data rows are in the wrapped adapter, whose
	 * positions skip any header.
	 */
	private static ListAdapter rows(View list) {
		return ((HeaderViewListAdapter) ((ListView) list).getAdapter()).getWrappedAdapter();
	}

	private static View page(PhoneActivity phone, int position) {
		// FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the tag
		// finds a page by its position.
		Fragment f = phone.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.pager + ":" + position);
		return f.getView();
	}

	private IntentForResult started;

	/** Opens the screen that from started for a result, as the system would. */
	private <T extends Activity> T open(Activity from, Class<T> type) {
		started = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		// the screen gets a copy of the intent's extras, never the asking page's own objects
		Parcel copy = Parcel.obtain();
		started.intent.writeToParcel(copy, 0);
		// Rewinds the parcel so createFromParcel reads the intent from the start.
		copy.setDataPosition(0);
		return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(copy)).setup().get();
	}

	/** Hands the finished screen's result back to the one that started it. */
	private void returnTo(Activity from, Activity done) {
		// started still refers to the last open, so this must follow the matching open.
		assertTrue(done.isFinishing());
		shadowOf(from).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	private void addContact(PhoneActivity phone, View contacts, String name, String number) throws Exception {
		contacts.findViewById(R.id.btn_contact_add).performClick();
		AddContact add = open(phone, AddContact.class);
		((EditText) add.findViewById(R.id.add_contact_nameEdit)).setText(name);
		((EditText) add.findViewById(R.id.add_contact_numberEdit)).setText(number);
		add.findViewById(R.id.edit_contact_save).performClick();
		// The screen finishes only after the save, so the test waits before handing back its
		// result.
		await(add::isFinishing);
		returnTo(phone, add);
	}

	private static ListAdapter filter(View contacts, String text) {
		((EditText) contacts.findViewById(R.id.filter_edit)).setText(text);
		return rows(contacts.findViewById(R.id.listview));
	}

	@Test
	public void contactAddedFoundByPinyinAndDeletedWhileFiltered() throws Exception {
		PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
		// The contacts page sits at pager position 2; idling lets its fragment be created.
		phone.findViewById(R.id.tab_btn_1).performClick();
		ShadowLooper.idleMainLooper();
		View contacts = page(phone, 2);
		addContact(phone, contacts, "李四", "13912345678");
		addContact(phone, contacts, "张三", "13987654321");
		// Latin letters match names by their pinyin, so "lis" finds the first contact added and
		// "zhang" finds exactly one.
		assertEquals("李四", ((ContactData) filter(contacts, "lis").getItem(0)).getName());
		ListAdapter found = filter(contacts, "zhang");
		assertEquals(1, found.getCount());

		// the swipe's delete on the one row shown deletes that contact, after the prompt
		found.getView(0, null, (ListView) contacts.findViewById(R.id.listview))
				.findViewById(R.id.delete_contact).performClick();
		Activity prompt = Robolectric.buildActivity(PromptBox.class, shadowOf(phone).getNextStartedActivity())
				.setup().get();
		prompt.findViewById(R.id.enter_ok).performClick();
		ListAdapter left = rows(contacts.findViewById(R.id.listview));
		// Deletion takes effect after the prompt's OK, so the test waits until one row is left and
		// it is the other contact.
		await(() -> left.getCount() == 1 && "李四".equals(((ContactData) left.getItem(0)).getName()));
	}

	@Test
	public void letterBarShowsTheLettersFirstContact() throws Exception {
		for (String name : new String[] { "陈静", "李娜", "刘洋", "王芳", "张伟" }) {
			// The five contacts are posted straight to the server before the menu loads its list.
			post(server, "/jkezapp/addphonebook", "userid=2001&number=13900000000&name=" + URLEncoder.encode(name, "UTF-8"));
		}
		MainMenu menu = menuOnDeviceTab();
		menu.findViewById(R.id.bottom_rl_6).performClick();
		SideBar bar = (SideBar) menu.findViewById(R.id.sidrbar);
		ListView list = (ListView) ((View) bar.getParent()).findViewById(R.id.listview);
		await(() -> list.getCount() == 7);
		// touching L: the first L contact is the top row
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 11.5f / 27, 0));
		// Runs 100 ms of main-looper work so the list has scrolled before its top row is read.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals("李娜", ((ContactData) list.getItemAtPosition(list.getFirstVisiblePosition())).getName());
	}

	@Test
	public void dialKeySavedAndShortNumberRefused() throws Exception {
		PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
		ListView keys = (ListView) page(phone, 0).findViewById(R.id.listview);
		// Position 2 is key 2, which is kept below as num2.
		keys.performItemClick(null, 2, 2);
		OneDailSetNumber set = open(phone, OneDailSetNumber.class);
		((EditText) set.findViewById(R.id.name)).setText("妈妈");
		((EditText) set.findViewById(R.id.number)).setText("12");
		set.findViewById(R.id.save_txt).performClick();
		// A two-digit number is refused and the screen stays open.
		assertEquals("请输入有效号码", ShadowToast.getTextOfLatestToast());
		assertFalse(set.isFinishing());

		((EditText) set.findViewById(R.id.number)).setText("13900000000");
		set.findViewById(R.id.save_txt).performClick();
		returnTo(phone, set);
		// the server took it (200): key 2 is kept on the phone too
		await(() -> "13900000000".equals(RuntimeEnvironment.getApplication()
				.getSharedPreferences(PrefNames.oneDialPrefs, 0).getString("num2", null)));
	}

	@Test
	public void ninthDialKeyIsReadFromTheServer() throws Exception {
		// Key 9 is put on the server directly, before the page loads.
		post(server, "/jkezapp/saveAKeyDialUp", "userid=2001&index=9&name=9&text=13911119999");
		PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
		ListView keys = (ListView) page(phone, 0).findViewById(R.id.listview);
		// There are nine keys, so wrapped item 8 is key 9.
		await(() -> rows(keys).getCount() == 9
				&& "13911119999".equals(((OneDailListData) rows(keys).getItem(8)).getNumber()));
	}

	/** The main menu with its device tab shown, as the user opens it. */
	private static MainMenu menuOnDeviceTab() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(R.id.ll_dev).performClick();
		// Runs the queued work so the device tab's fragment has its view.
		ShadowLooper.idleMainLooper();
		return menu;
	}

	@Test
	public void dialKeyEditShownOnReturnToTheMainMenusDeviceTab() throws Exception {
		MainMenu menu = menuOnDeviceTab();
		ListView keys = (ListView) menu.getSupportFragmentManager().findFragmentById(R.id.Dev_Fragment).getView()
				.findViewById(R.id.listview);
		// List position 2 is wrapped item 1, since rows skips the header; both mean key 2.
		keys.performItemClick(null, 2, 2);
		OneDailSetNumber set = open(menu, OneDailSetNumber.class);
		((EditText) set.findViewById(R.id.name)).setText("妈妈");
		((EditText) set.findViewById(R.id.number)).setText("13900000000");
		set.findViewById(R.id.save_txt).performClick();
		returnTo(menu, set);
		// the page that asked shows the key at once, not only when it loads again
		assertEquals("13900000000", ((OneDailListData) rows(keys).getItem(1)).getNumber());
	}

	@Test
	public void alarmSavedAndToggled() throws Exception {
		PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
		phone.findViewById(R.id.tab_btn_3).performClick();
		ShadowLooper.idleMainLooper();
		ListView alarms = (ListView) page(phone, 1).findViewById(R.id.listview);
		alarms.performItemClick(null, 1, 1);
		AlarmSetContent edit = open(phone, AlarmSetContent.class);
		((EditText) edit.findViewById(R.id.add_alarm_title)).setText("吃药");
		// This button saves the alarm; the screen closes only after the server answers.
		edit.findViewById(R.id.tv_right_repeat_setting).performClick();
		await(edit::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		returnTo(phone, edit);

		// back on the page, it reloads from the server, which now knows the alarm: the swipe toggles it
		phone.findViewById(R.id.tab_btn_2).performClick();
		phone.findViewById(R.id.tab_btn_3).performClick();
		ListAdapter rows = rows(alarms);
		// The note is filled only once the reloaded alarm has arrived from the server.
		await(() -> ((AlarmSetData) rows.getItem(0)).getNote() != null);
		int before = ((AlarmSetData) rows.getItem(0)).getEnabled();
		rows.getView(0, null, alarms).findViewById(R.id.content).performClick();
		// 1 - before flips the value: from 1 the click gives 0, and from 0 it gives 1.
		assertEquals(1 - before, ((AlarmSetData) rows.getItem(0)).getEnabled());
	}

	@Test
	public void trackOfAChosenDay() throws Exception {
		TrackQuery track = Robolectric.buildActivity(TrackQuery.class).setup().get();
		// the day the screen opens on has been asked for when the list shows its update time
		TextView updated = (TextView) track.listView.findViewById(R.id.ls_xlistview_header_time);
		await(() -> updated.getText().length() > 0);
		// locDate1 opens a date dialog; DatePicker months count from 0, so month 5 is the sixth
		// month.
		track.findViewById(R.id.locDate1).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		track.datePicker.updateDate(2015, 5, 1);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The server script has three points for that day, and the list shows one row for each.
		await(() -> track.points.size() == 3);
		assertEquals(3, rows(track.listView).getCount());
		// three dots and the playback marker; the camera on the day's first point
		assertEquals(4, track.aMap.getMapScreenMarkers().size());
		assertEquals(39.90, track.aMap.getCameraPosition().target.latitude, 1e-6);

		// Position 1 is the first point, behind the list header; clicking it looks up that point's
		// address.
		track.listView.performItemClick(null, 1, 1);
		await(() -> ((LocationInfo) track.points.get(0)).getAddress().endsWith("附近"));

		// a day without points after one with: the list and the map are cleared
		track.findViewById(R.id.locDate1).performClick();
		// The following day has no points in the script.
		track.datePicker.updateDate(2015, 5, 2);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> rows(track.listView).getCount() == 0);
		assertTrue(track.aMap.getMapScreenMarkers().isEmpty());
	}

	@Test
	public void mapTabShowsTheLastPositionAndLocatesOnDemand() throws Exception {
		FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		LoctionFragment map = new LoctionFragment();
		menu.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commit();
		// Runs the transaction now so the fragment has its view before refresh is called.
		menu.getSupportFragmentManager().executePendingTransactions();
		map.refresh();
		await(() -> "深圳福田".equals(map.locationData.getAddress()));
		// the device's marker and the info window marker, the camera on the position
		assertEquals(2, map.map.getMapScreenMarkers().size());
		// The info window belongs to the second marker.
		assertTrue(map.map.getMapScreenMarkers().get(1).isInfoWindowShown());
		assertEquals(22.54, map.map.getCameraPosition().target.latitude, 1e-6);

		map.getView().findViewById(R.id.btn_locate).performClick();
		TextView status = (TextView) map.getView().findViewById(R.id.text_status);
		// The locate button starts LongLocService, and the status shows the in-progress text until
		// the service has run.
		await(() -> shadowOf(menu).peekNextStartedService() != null);
		assertEquals("正在获取位置信息...", status.getText().toString());
		// The test runs the service once itself, as the system would.
		Robolectric.buildService(LongLocService.class, shadowOf(menu).getNextStartedService()).create()
				.startCommand(0, 1);
		await(() -> "定位成功".equals(status.getText().toString()));
	}

	@Test
	public void healthMessagesTabListsTheArticles() throws Exception {
		FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		HealthMsgFragment msgs = new HealthMsgFragment();
		menu.getSupportFragmentManager().beginTransaction().add(android.R.id.content, msgs).commit();
		menu.getSupportFragmentManager().executePendingTransactions();
		View list = msgs.getView().findViewById(R.id.list_articles);
		// The list is filled asynchronously; the server script holds two articles.
		await(() -> rows(list).getCount() == 2);
		// the menu button without a listener (the tab under MainMenuFragment) does nothing
		msgs.getView().findViewById(R.id.button_minmsg).performClick();
	}

	/** The device tab as the main menu holds it, for the user's device type. */
	private static View deviceTab(int deviceType) {
		// The type is set before the fragment is added, so the tab is built for that type.
		AppConfig.user.setDeviceType(deviceType);
		FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		menu.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DevFragment()).commit();
		ShadowLooper.idleMainLooper();
		// The decor view is returned because the fragment's views sit under android.R.id.content.
		return menu.getWindow().getDecorView();
	}

	@Test
	public void urgentNumberSetOnTheCallDevice() throws Exception {
		View tab = deviceTab(AppInfo.TYPE_CALL);
		TextView first = (TextView) tab.findViewById(R.id.firstContactNumber);
		// The script starts with this first contact number.
		await(() -> "13900000001".equals(first.getText().toString()));
		tab.findViewById(R.id.rl_contact_first).performClick();
		// Clicking the row opens a dialog with a number field, and OK shows the number on the tab
		// at once.
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.et_number)).setText("13911112222");
		input.findViewById(R.id.btn_ok).performClick();
		assertEquals("13911112222", first.getText().toString());
		// a new tab reads it back from the server
		TextView again = (TextView) deviceTab(AppInfo.TYPE_CALL).findViewById(R.id.firstContactNumber);
		await(() -> "13911112222".equals(again.getText().toString()));
	}

	@Test
	public void watchDialKeysShowNameAndNumber() throws Exception {
		// Key 1 is stored in oneDialPrefs as name1 and num1, and the watch tab shows it with no
		// server wait.
		RuntimeEnvironment.getApplication().getSharedPreferences(PrefNames.oneDialPrefs, 0).edit()
				.putString("name1", "爸爸").putString("num1", "13700000000").commit();
		View keys = deviceTab(AppInfo.TYPE_WATCH).findViewById(R.id.listview);
		OneDailListData key1 = (OneDailListData) rows(keys).getItem(0);
		assertEquals("爸爸", key1.getName());
		assertEquals("13700000000", key1.getNumber());
	}

	@Test
	public void sdkScreensStartedDirectly() throws Exception {
		LoctionActivity map = Robolectric.buildActivity(LoctionActivity.class).setup().get();
		// The wait ends once the map screen's fetched position has been saved with its address.
		await(() -> "深圳福田".equals(LocationRepository.load(map).getAddress()));
		map.findViewById(R.id.btn_track).performClick();
		assertEquals(TrackQuery.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
		ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class).setup().get();
		// The error screen's back button finishes it.
		error.findViewById(R.id.btn_back).performClick();
		assertTrue(error.isFinishing());
	}
}
