/*
 * Exercises the health dashboard hosted in MainMenu and the record screens it opens, using a stub
 * server started through MeasureTestSupport.start. The arrays at the top run in parallel, one slot
 * per screen: ENTRIES tells open how to reach the screen from the dashboard, SCREENS names the
 * activity expected, MONTH and SELECTED give its month button and selection field, and LANDSCAPE,
 * WARNING and OPENS give its other buttons and the screens they start. Tests assign the server
 * field inherited from TestSupport and change the static AppConfig user. Waiting for data to load
 * is done with await polling conditions such as a row count.
 */
package com.ralvalix.health;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.clez.Login;
import com.ralvalix.clez.MainMenu;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpOtherType;
import com.ralvalix.health.bloodsugar.BsOtherType;
import com.ralvalix.leftmenu.setting.message.MessageSwitches;
import com.ralvalix.model.UserProfile;
import com.ralvalix.stubserver.StubServer;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.wheel.widget.views.WheelView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HealthTest extends TestSupport {

	/**
	 * Depth-first search that checks a view before its children, and children in order; it returns
	 * the first XListView found, or null.
	 */
	static XListView list(View v) {
		if (v instanceof XListView) {
			return (XListView) v;
		}
		// The instanceof check in the loop condition stops the loop at views that have no
		// children.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			XListView l = list(((ViewGroup) v).getChildAt(i));
			if (l != null) {
				return l;
			}
		}
		return null;
	}

	static int rows(XListView l) {
		// Counts data rows only, since the adapter count includes header and footer views; -1 when
		// no adapter is set, so conditions like rows == 2 stay false until data is bound.
		return l.getAdapter() == null ? -1 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	/**
	 * -1 and -2 stand for the blood pressure and blood sugar boxes; other values are positions in
	 * the dashboard's metric list, for example ENTRIES[2] = 0 opens HeartRateTread.
	 */
	static final int[] ENTRIES = { -1, -2, 0, 1, 2, 3, 4, 5, 6, 7, 8 };
	static final Class<?>[] SCREENS = { BpTread.class, BsTread.class, HeartRateTread.class, HumanTread.class,
			FatTread.class, UaThread.class, CholThread.class, TptThread.class, StepThread.class, SleepThread.class,
			EcgThread.class };
	/** Each screen's month button and the field holding its selected row. */
	static final int[] MONTH = { R.id.ly_add, R.id.ly_add, R.id.btn_sync, R.id.human_tab_bind, R.id.calendar,
			R.id.date_view, R.id.ll_network_check, R.id.btn_sync, R.id.btn_sync, R.id.pull_left_layout,
			R.id.ll_network_check };
	/**
	 * Names of fields read by reflection. They differ between screens, for example
	 * selectedPosition in UaThread and lastPosition in SleepThread.
	 */
	static final String[] SELECTED = { "selectedIndex", "selectedIndex", "selectedIndex", "selectedIndex",
			"selectedIndex", "selectedPosition", "selectedIndex", "lastClickedIndex", "lastClickedIndex", "lastPosition",
			"selectedIndex" };

	/** Each screen's landscape and warning buttons and the screens they open. */
	static final int[] LANDSCAPE = { R.id.ly_configuration, R.id.ly_configuration, R.id.bt_nozzle_vertical,
			R.id.human_tab_switch, R.id.landscapeBtn, R.id.change_landscape, R.id.ll_landscape, R.id.landscape_btn,
			R.id.landscape_btn, R.id.s_back_button, R.id.ll_landscape };
	/**
	 * The final 0 belongs to EcgThread, whose OPENS entry has one name, so that slot is never
	 * clicked.
	 */
	static final int[] WARNING = { R.id.ly_warning, R.id.ly_warning, R.id.bt_top_back, R.id.calendar, R.id.alarm,
			R.id.refresh_view, R.id.ll_warning_setup, R.id.warning_btn, R.id.warning_btn, R.id.pull_right_layout, 0 };
	/**
	 * Short class names, compared with getShortClassName, so each starts with a dot.
	 */
	static final String[][] OPENS = { { ".health.bloodpressure.BpTreadLandscape", ".health.bloodpressure.BpWarningSetView" },
			{ ".health.bloodsugar.BsTreadLandscape", ".health.bloodsugar.BsWarningSetView" },
			{ ".health.heart.HeartRateTreadLandscape", ".health.heart.HeartRateWarningSetView" },
			{ ".health.human.HumanTreadLandscape", ".health.human.HumanWarningSetView" },
			{ ".health.fat.FatTreadLandscape", ".health.fat.FatWarningSetView" },
			{ ".health.ua.UaTreadLandscape", ".health.ua.UaWarningSetView" },
			{ ".health.chol.CholTreadLandscape", ".health.chol.CholWarningSetView" },
			{ ".health.tpt.TptTreadLandscape", ".health.tpt.TptWarningSetView" },
			{ ".health.step.StepTreadLandscape", ".health.step.StepWarningSetView" },
			{ ".health.sleep.SleepThreadLandscape", ".health.sleep.SleepTimeSet" }, { ".health.ecg.EcgLanscape" } };

	/** The server stand-in with two readings of every kind for the user: one this month, one in 2015. */
	static StubServer serverWithReadings() throws Exception {
		// Each kind is written as "type@fields" with fields split by '|'; start puts the user's
		// mobile number in place of '@'.
		String[] kinds = { "bp@pcp=130|pdp=85|pm=70", "bs@bds=56|mensType=1", "weight@weight=65|height=170",
				"fat@weight=6500|height=170|skeleton=300|fat=2000|muscle=3000|moisture=5000|visceralFat=5|bmr=1500|weightPct=100",
				"ua@ua=30", "tc@tc=450", "etg@etg=366", "step@step=3000|distance=2000|bc=100|tratime=30",
				"sleep@dstime=400|deeptime=2015-06-01 23:00:00|lighttime=2015-06-02 07:00:00|longwtime=30|sleeptime=200|waketime=30",
				"ecg@ecg=1|ecgdsr=ok|pngfile=/ecg/1.png" };
		List<String> lines = new ArrayList<>();
		for (String kind : kinds) {
			// Day 2 of the current month falls in the month the screens load by default; the 2015
			// copy is the second reading of each kind.
			lines.add(kind + "|createTime=" + thisMonth(2, "08:30"));
			lines.add(kind + "|createTime=2015-06-01 20:00:00");
		}
		// An 8x8 PNG written to the temp directory; the last data line serves it at a path that
		// ends in the ECG rows' pngfile value.
		File png = new File(System.getProperty("java.io.tmpdir"), "dash-ecg.png");
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		lines.add("file|-|path=/jkezapp/ecg/1.png|src=" + png.getName());
		return start(lines.toArray(new String[0]));
	}

	/** The dashboard in its host, the main menu. */
	public static MainMenu dashboard() {
		// A fresh MessageSwitches is put into AppConfig before each dashboard is built, so every
		// dashboard starts from the same switch settings.
		AppConfig.messageModel = new MessageSwitches();
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	/** Taps a box (-1 blood pressure, -2 blood sugar) or a metric row and returns the Intent it started. */
	public static Intent open(FragmentActivity host, int entry) {
		if (entry == -1) {
			host.findViewById(R.id.rl_bt_container).performClick();
		} else if (entry == -2) {
			host.findViewById(R.id.rl_sugar_container).performClick();
		} else {
			ListView rows = (ListView) host.findViewById(R.id.listview);
			// Position and id are both set to entry for the row click.
			rows.performItemClick(null, entry, entry);
		}
		Intent started = shadowOf(host).getNextStartedActivity();
		// Returns the first started Intent that names a component, or null when no such Intent was
		// started.
		while (started != null && started.getComponent() == null) {
			started = shadowOf(host).getNextStartedActivity(); // the storage permission request
		}
		return started;
	}

	@Test
	public void dashboardShowsTheLatestReadingsAndOpensEachRecordScreen() throws Exception {
		server = serverWithReadings();
		FragmentActivity host = dashboard();
		TextView bp = (TextView) host.findViewById(R.id.tv_bp_value);
		// The dashboard loads data asynchronously; "130/85" comes from pcp and pdp of this month's
		// reading.
		await("dashboard", () -> bp.getText().toString().equals("130/85"));
		// bds=56 is expected to be shown as 5.6.
		assertEquals("5.6", ((TextView) host.findViewById(R.id.tv_bs_value)).getText().toString());
		// The first 16 characters of "yyyy-MM-dd hh:mm:00" keep the date down to the minute.
		assertEquals(thisMonth(2, "08:30").substring(0, 16), ((TextView) host.findViewById(R.id.tv_bp_value_date)).getText());
		ListView metrics = (ListView) host.findViewById(R.id.listview);
		// Row 6 of the metric list is the step row; getView builds it directly, with no drawing.
		View stepRow = metrics.getAdapter().getView(6, null, metrics);
		assertEquals(thisMonth(2, "08:30").substring(0, 16), ((TextView) stepRow.findViewById(R.id.tv_time)).getText());
		assertEquals("行走步数    3000", ((TextView) stepRow.findViewById(R.id.tv_unit)).getText());
		// Row 2 is fat; fat=2000 is expected to be shown as 20.0.
		assertEquals("人体脂肪    20.0", ((TextView) metrics.getAdapter().getView(2, null, metrics).findViewById(R.id.tv_unit)).getText());

		// open takes each Intent as it goes, so every screen's Intent is checked on its own.
		for (int i = 0; i < SCREENS.length; i++) {
			assertEquals(SCREENS[i].getName(), open(host, ENTRIES[i]).getComponent().getClassName());
		}
		ViewPager banner = (ViewPager) host.findViewById(R.id.page_viewpager);
		// Moving the main looper's clock on by five seconds lets the banner's timed paging run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue("the banner moves on by itself", banner.getCurrentItem() > 1);
		View sideMenu = host.findViewById(R.id.listviewMenu);
		assertFalse(sideMenu.isShown());
		// The menu button opens the side menu; it is checked after one more second of looper time.
		host.findViewById(R.id.btn_refresh).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue("the menu button opens the side menu", sideMenu.isShown());
		// With no user id, metric row 3 leads to Login instead of its screen; the user id is not
		// restored afterwards.
		AppConfig.user.setUserId(null);
		assertEquals(Login.class.getName(), open(host, 3).getComponent().getClassName());
	}

	@Test
	public void everyRecordScreenShowsStoredThenServerRowsSelectsARowAndLoadsAPickedMonth() throws Exception {
		server = serverWithReadings();
		FragmentActivity host = dashboard();
		ConnectivityManager net = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = net.getActiveNetworkInfo();
		for (int i = 0; i < SCREENS.length; i++) {
			// One Intent per screen is reused: once online and once after the network is cut.
			Intent intent = open(host, ENTRIES[i]);
			boolean ecg = SCREENS[i] == EcgThread.class;
			Activity screen = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class), intent).setup().get();
			XListView rows = list(screen.getWindow().getDecorView());
			String name = SCREENS[i].getSimpleName();
			await(name + " page 0", () -> rows(rows) == 2);
			// Position 0 is the pull header, so position 2 is the second data row, which the
			// screen stores as index 1.
			rows.performItemClick(null, 2, 2);
			java.lang.reflect.Field selected = SCREENS[i].getDeclaredField(SELECTED[i]);
			selected.setAccessible(true);
			assertEquals(name, 1, selected.getInt(screen));
			rows.performItemClick(null, 0, 0);
			assertEquals(name + ": the pull header selects no row", 1, selected.getInt(screen));
			// Twenty rounds of 100 ms of looper time plus short real sleeps let background loads
			// finish; the selection must still be index 1 afterwards.
			for (int t = 0; t < 20; t++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
			}
			assertEquals(name + " keeps its selection once loaded", 1, selected.getInt(screen));
			if (ecg) {
				// The ECG screen also fetches its picture, so the test waits until that view is
				// visible and has a background.
				View picture = screen.findViewById(R.id.threadTableScrollLayout2);
				await("ECG picture", () -> picture.getVisibility() == View.VISIBLE && picture.getBackground() != null);
			}

			// The month button opens a date dialog that is confirmed at its default month; the
			// reload must not duplicate the two rows already shown.
			screen.findViewById(MONTH[i]).performClick();
			clickInDialog(R.id.confirmBtn);
			await(name + " month", () -> !ShadowDialog.getLatestDialog().isShowing());
			assertEquals(name + " adds no row it already holds", 2, rows(rows));
			((XListViewListener) screen).onRefresh();
			await(name + " refresh", () -> rows(rows) == 2);

			screen.findViewById(LANDSCAPE[i]).performClick();
			assertEquals(OPENS[i][0], shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName());
			if (OPENS[i].length > 1) {
				screen.findViewById(WARNING[i]).performClick();
				assertEquals(OPENS[i][1], shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName());
				// The user id is cleared only for one click and restored before any assertion, so
				// later screens still see the signed-in user; the Intent queue is cleared first so
				// that the Login Intent is the first one left.
				String userId = AppConfig.user.getUserId();
				AppConfig.user.setUserId(null);
				shadowOf(screen).clearNextStartedActivities();
				screen.findViewById(WARNING[i]).performClick();
				AppConfig.user.setUserId(userId);
				assertEquals(".clez.Login", shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName());
				assertNull(name + " opens only Login when logged out", shadowOf(screen).getNextStartedActivity());
			}

			// With no active network the second instance cannot reach the server, so after one
			// second its rows come from local storage; the network is restored before the next
			// screen.
			shadowOf(net).setActiveNetworkInfo(null);
			Activity again = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class), intent).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			shadowOf(net).setActiveNetworkInfo(online);
			assertEquals(name + " shows the stored rows at once", 2, rows(list(again.getWindow().getDecorView())));
		}
	}

	@Test
	public void chartPointSelectsItsRowAndAPickedMonthAddsItsRecordsNotYetLoaded() throws Exception {
		// Twenty readings on days 1 to 20 of this month fill the first page exactly.
		List<String> lines = new ArrayList<>();
		for (int day = 1; day <= 20; day++) {
			lines.add("bp@pcp=120|pdp=80|pm=70|createTime=" + thisMonth(day, "08:30"));
		}
		// beyond page 0: December 2014 (its month runs to 2015-1-1) and the next day
		lines.add("bp@id=900|pcp=150|pdp=95|pm=80|createTime=2014-12-31 23:00:00");
		lines.add("bp@pcp=110|pdp=70|pm=60|createTime=2015-01-01 00:30:00");
		server = start(lines.toArray(new String[0]));
		// open(dashboard(), -1) builds a dashboard and takes the Intent started by the blood
		// pressure box.
		BpTread screen = Robolectric.buildActivity(BpTread.class, open(dashboard(), -1)).setup().get();
		await("page 0", () -> rows(screen.listView) == 20);
		View chart = screen.chartView;
		// Drawn at its laid-out size so that touches can find the points.
		chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
		// A grid is scanned every 30 px in both directions until some point sets selectedIndex.
		for (int x = 0; x < chart.getWidth() && screen.selectedIndex < 0; x += 30) {
			for (int y = 0; y < chart.getHeight() && screen.selectedIndex < 0; y += 30) {
				long t = SystemClock.uptimeMillis();
				chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
				chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		assertEquals("a chart point selects its row", 1, ((BpData) screen.filteredRecords.get(screen.selectedIndex)).getCount());

		screen.findViewById(R.id.ly_add).performClick();
		// The wheels are set below to item 2014 - 1950 = 64 for the year and item 11 for the
		// month, which picks December 2014.
		DatePickDialog picker = (DatePickDialog) ShadowDialog.getLatestDialog();
		((WheelView) picker.findViewById(R.id.yearWV)).setCurrentItem(2014 - 1950);
		((WheelView) picker.findViewById(R.id.monthWV)).setCurrentItem(11);
		clickInDialog(R.id.confirmBtn);
		// Picking that month adds exactly one row to the twenty already loaded.
		await("month", () -> rows(screen.listView) == 21);
		assertEquals("900", ((BpData) screen.filteredRecords.get(20)).getCreateTime());
	}

	/** Taps the screen's filter button, picks the choice in the chooser it opens and hands the result back. */
	static void choose(Activity screen, int button, Class<? extends Activity> chooser, int choice) {
		// The button starts the chooser for a result; the chooser is built from that Intent, the
		// choice is clicked, and its result code and Intent are passed back through receiveResult.
		screen.findViewById(button).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
		Activity other = Robolectric.buildActivity(chooser, asked.intent).setup().get();
		other.findViewById(choice).performClick();
		shadowOf(screen).receiveResult(asked.intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
	}

	@Test
	public void filtersAndTabsNarrowOrSwitchWhatTheScreensShow() throws Exception {
		// Each kind has one reading at 08:30 and one at 20:00 on different days, and the blood
		// sugar readings have different mensType values.
		server = start("bp@pcp=130|pdp=85|pm=70|createTime=2015-06-02 08:30:00", "bp@pcp=110|pdp=70|pm=60|createTime=2015-06-01 20:00:00",
				"bs@bds=56|mensType=1|createTime=2015-06-02 08:30:00", "bs@bds=70|mensType=2|createTime=2015-06-01 20:00:00");
		FragmentActivity host = dashboard();
		BpTread bp = Robolectric.buildActivity(BpTread.class, open(host, -1)).setup().get();
		await("bp", () -> rows(bp.listView) == 2);
		// The morning choice keeps one of the two rows, and the label shows the choice.
		choose(bp, R.id.ly_select, BpOtherType.class, R.id.custom_morning_back);
		assertEquals("上午", ((TextView) bp.findViewById(R.id.label_select)).getText());
		assertEquals(1, rows(bp.listView));
		HeartRateTread heart = Robolectric.buildActivity(HeartRateTread.class, open(host, 0)).setup().get();
		await("heart rate", () -> rows(heart.listView) == 2);
		// HeartRateTread uses the same BpOtherType chooser, but through its own button and label,
		// here with the night choice.
		choose(heart, R.id.bt_select_period, BpOtherType.class, R.id.custom_night_back);
		assertEquals("晚上", ((TextView) heart.findViewById(R.id.filter_label)).getText());
		assertEquals(1, rows(heart.listView));
		BsTread bs = Robolectric.buildActivity(BsTread.class, open(host, -2)).setup().get();
		await("bs", () -> rows(bs.listView) == 2);
		// The after-meal choice keeps one of the two blood sugar rows.
		choose(bs, R.id.ly_select, BsOtherType.class, R.id.bsAMeal);
		assertEquals("餐后", ((TextView) bs.findViewById(R.id.label_select)).getText());
		assertEquals(1, rows(bs.listView));

		// Tab buttons only change the title text, so these screens do not wait for data.
		Activity fat = Robolectric.buildActivity(FatTread.class, open(host, 2)).setup().get();
		fat.findViewById(R.id.bmi).performClick();
		assertTrue(((TextView) fat.findViewById(R.id.title)).getText().toString().endsWith("的体质指数"));
		Activity step = Robolectric.buildActivity(StepThread.class, open(host, 6)).setup().get();
		step.findViewById(R.id.btn_distance).performClick();
		assertTrue(((TextView) step.findViewById(R.id.title_text)).getText().toString().endsWith("行走距离"));
		Activity sleep = Robolectric.buildActivity(SleepThread.class, open(host, 7)).setup().get();
		sleep.findViewById(R.id.s_deepsleep_button).performClick();
		assertTrue(((TextView) sleep.findViewById(R.id.mark_text)).getText().toString().endsWith("的全天深睡"));
	}

	@Test
	public void healthBandsFollowTheUsersSexAgeAndHeight() {
		// The classifiers take no sex or age argument; the test sets them on the global user
		// before calling them.
		AppConfig.user = new UserProfile();
		AppConfig.user.setSex(1);
		AppConfig.user.setAge(35);
		assertEquals(1, HealthIndexClassifier.classifyBloodPressure(110, 70));
		assertEquals(2, HealthIndexClassifier.classifyBloodPressure(130, 70));
		assertEquals(5, HealthIndexClassifier.classifyBloodPressure(190, 80));
		// Diastolic 55 gives band 0 even though the systolic value is normal.
		assertEquals(0, HealthIndexClassifier.classifyBloodPressure(120, 55));
		assertEquals(3, HealthIndexClassifier.classifyBmi(24f));
		assertEquals(2, HealthIndexClassifier.classifyBmiCategory(24f));
		assertEquals(2, HealthIndexClassifier.classifyFatPercent(50f, 165));
		assertEquals(2, HealthIndexClassifier.classifyCholesterol(12f));
		assertEquals(2, HealthIndexClassifier.classifyHeartFunction(60f));
		// With sex 0, the fat-percent, cholesterol and heart-function checks are expected to use
		// different bands.
		AppConfig.user.setSex(0);
		assertEquals(3, HealthIndexClassifier.classifyFatPercent(38f, 155));
		assertEquals(1, HealthIndexClassifier.classifyCholesterol(20f));
		assertEquals(3, HealthIndexClassifier.classifyHeartFunction(62f));
	}
}
