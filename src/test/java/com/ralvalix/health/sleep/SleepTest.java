/*
 * Exercises the sleep screens under Robolectric against a seeded test server: the first-page fetch
 * with its storage and list rows, the bedtime dialog's allowed hours and upload, and the chart
 * screen's type chooser and month load. In this data the record id travels in the createTime
 * field. That is why the tests set ids with setCreateTime and look records up by getCreateTime and
 * findById with the same value. Every network result is awaited before asserting.
 */
package com.ralvalix.health.sleep;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.SleepDao;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.ArrayList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SleepTest extends TestSupport {

	/**
	 * Builds one seeded sleep record from an id, dstime, deeptime and createTime. dstime is in
	 * minutes, as 400 shows as 6 h 40 min. The light, longw, sleep and wake fields are fixed, so
	 * only the varied fields change the outcome.
	 */
	private static String sleep(int id, String dstime, String deeptime, String createTime) {
		return "sleep@id=" + id + "|dstime=" + dstime + "|deeptime=" + deeptime
				+ "|lighttime=60|longwtime=30|sleeptime=2015-06-01 23:40:00|waketime=2015-06-02 06:50:00|createTime="
				+ createTime;
	}

	@Test
	public void firstPageReplacesStoredRecordsAndRowsRateTheSleep() throws Exception {
		// 801 has deeptime 120 and 802 only 40, with the same dstime of 400, so the two rows are
		// expected to get opposite ratings.
		server = start(sleep(801, "400", "120", "2015-06-02 07:00:00"), sleep(802, "400", "40", "2015-06-01 07:00:00"));
		SleepDao dao = new SleepDao(RuntimeEnvironment.getApplication());
		SleepData old = new SleepData();
		// A prior record that must be gone once the first page is stored.
		old.setCreateTime("1");
		dao.insert(old);
		List<List> loaded = new ArrayList<>();
		SleepAdapter.loadSleepPage(RuntimeEnvironment.getApplication(), 0, null, new SleepCallback() {
			public void onDataLoaded(List sleepBeans, SleepData latestSleep) {
				loaded.add(sleepBeans);
			}

			public void onConnectState(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}
		});
		await(() -> loaded.size() == 1);

		// The test expects 801's deeptime of 120 to be read back through getLongwtime on the first
		// stored record, not the fixed longwtime of 30.
		List stored = dao.findAll();
		assertEquals(2, stored.size());
		assertEquals("120", ((SleepData) stored.get(0)).getLongwtime());
		SleepListAdapter adapter = new SleepListAdapter(RuntimeEnvironment.getApplication(), stored, 60);
		// Rows are filled for the ALLDAY sleep type.
		adapter.setData(stored, SleepAdapter.SleepType.ALLDAY);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		assertEquals("睡眠良好", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tv_sleep_title)).getText());
		// dstime 400 minutes is 6 × 60 + 40, so it shows as 6 h 40 min; the expected text keeps a
		// trailing space.
		assertEquals("6 h 40 min ", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tv_sleep_duration)).getText().toString());
		assertEquals("睡眠不佳", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.tv_sleep_title)).getText());
	}

	@Test
	public void bedTimeIsUploadedOnlyInTheEvening() throws Exception {
		server = start();
		// Sleep hour 10 lies outside the allowed 12:00 to 23:59 window, so OK must show the range
		// toast and upload no sleephour.
		AppConfig.warningSetModel.sleepTimeSetting.setSleepHour(10);
		AppConfig.warningSetModel.sleepTimeSetting.setWakeHour(6);
		SleepTimeSet screen = Robolectric.buildActivity(SleepTimeSet.class).setup().get();

		screen.findViewById(R.id.btn_set_sleep).performClick();
		clickInDialog(com.ralvalix.R.id.tv_dialog_ok);
		assertEquals("请选择在12:00~23:59之间", ShadowToast.getTextOfLatestToast());
		assertFalse(healthSet(server).contains("sleephour"));

		// Hour 22 is inside the window: the label shows 22:00, and the upload carries both the
		// sleep hour and the unchanged wake hour of 6.
		AppConfig.warningSetModel.sleepTimeSetting.setSleepHour(22);
		SleepTimeSet evening = Robolectric.buildActivity(SleepTimeSet.class).setup().get();
		evening.findViewById(R.id.btn_set_sleep).performClick();
		clickInDialog(com.ralvalix.R.id.tv_dialog_ok);
		assertEquals("22:00", ((TextView) evening.findViewById(R.id.tv_sleep_time)).getText().toString());
		await(() -> healthSet(server).contains("<sleephour>22</sleephour>"));
		assertTrue(healthSet(server).contains("<wakehour>6</wakehour>"));

		// the shown range starts at 12:00
		AppConfig.warningSetModel.sleepTimeSetting.setSleepHour(12);
		Robolectric.buildActivity(SleepTimeSet.class).setup().get().findViewById(R.id.btn_set_sleep).performClick();
		clickInDialog(com.ralvalix.R.id.tv_dialog_ok);
		await(() -> healthSet(server).contains("<sleephour>12</sleephour>"));
	}

	@Test
	public void chosenTypeRetitlesTheChartAndAMonthLoadAddsItsRecords() throws Exception {
		server = start(sleep(901, "420", "100", thisMonth(3, "07:00")), sleep(902, "380", "90", thisMonth(4, "07:00")));
		ArrayList<SleepData> shown = new ArrayList<>();
		SleepData first = new SleepData();
		first.setCreateTime("900");
		first.setDstime("300");
		first.setDateLabel("2015-06-01 07:00:00");
		shown.add(first);
		// The initial list goes under the key "HumanTreadLandscape", the key this sleep chart
		// screen is given here.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SleepThreadLandscape.class)
				.putExtra("HumanTreadLandscape", shown);
		SleepThreadLandscape screen = Robolectric.buildActivity(SleepThreadLandscape.class, intent).setup().get();

		screen.findViewById(R.id.layout_type).performClick();
		// The type row starts the chooser for a result. Robolectric does not launch it, so the
		// test builds the chooser from the captured intent and later feeds its result back by
		// hand.
		Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
		SleepOtherTypeLandscape picker = Robolectric.buildActivity(SleepOtherTypeLandscape.class, chooser).setup().get();
		ListView rows = picker.findViewById(R.id.lv_list);
		// Picking row 3 must finish the chooser and, once its result is delivered, retitle the
		// chart 全天深睡 (all-day deep sleep).
		shadowOf(rows).performItemClick(3);
		ShadowActivity shadowPicker = shadowOf(picker);
		assertTrue(picker.isFinishing());
		shadowOf(screen).receiveResult(chooser, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
		assertEquals("全天深睡", ((TextView) screen.findViewById(R.id.tv_type_title)).getText().toString());

		screen.findViewById(R.id.layout_month).performClick();
		clickInDialog(com.ralvalix.R.id.confirmBtn);
		// The one shown record plus the two this-month records gives 3. 902, on day 4, must come
		// first and also be stored locally.
		await(() -> screen.items.size() == 3);
		assertEquals("902", ((SleepData) screen.items.get(0)).getCreateTime());
		assertNotNull(new SleepDao(RuntimeEnvironment.getApplication()).findById("902"));
	}
}
