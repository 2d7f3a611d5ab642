/*
 * Robolectric tests for the blood pressure screens: the landscape trend screen's time-slot filter
 * and month reload, the systolic warning range dialog, loading the first page into the local table
 * with level labels on the rows, and cancelling the portrait slot chooser. Tests that reach the
 * network first call start with record lines and keep what it returns in the inherited server
 * field, which healthSet later reads. The chooser is built from the intent the trend screen
 * started for a result. Its result code and intent are handed back with receiveResult, so the
 * trend screen goes through the same round trip a real chooser finish would give.
 */
package com.ralvalix.health.bloodpressure;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.BpDao;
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
public class BpTest extends TestSupport {

	/**
	 * Every record gets fixed readings of 120/80; the id goes into createTime and the timestamp
	 * into remark, which is why the assertions read ids back through getCreateTime.
	 */
	private static BpData record(String id, String time) {
		BpData data = new BpData();
		data.setCreateTime(id);
		data.setRemark(time);
		data.setSystolic(120);
		data.setDiastolic(80);
		return data;
	}

	@Test
	public void slotChosenFiltersTheChartAndAMonthLoadShowsAllAgain() throws Exception {
		server = start("bp@id=501|pcp=130|pdp=85|pm=70|createTime=" + thisMonth(2, "08:30"),
				"bp@id=502|pcp=110|pdp=70|pm=60|createTime=" + thisMonth(3, "21:00"));
		ArrayList<BpData> all = new ArrayList<>();
		// Two records on the same day at 09:30 and 07:00; after the morning slot is picked the
		// test expects only 401, the 09:30 record, to remain.
		all.add(record("401", "2015-06-01 09:30:00"));
		all.add(record("400", "2015-06-01 07:00:00"));
		// The same two records are passed under both extras, the second as its own list copy.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BpTreadLandscape.class)
				.putExtra("BpTreadLandscape", all).putExtra("list", new ArrayList<>(all));
		BpTreadLandscape screen = Robolectric.buildActivity(BpTreadLandscape.class, intent).setup().get();
		TextView slot = screen.findViewById(R.id.timeType);

		screen.findViewById(R.id.timelayout).performClick();
		// The chooser is started for a result, so its intent is taken from the screen's shadow to
		// build the chooser here.
		Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
		BpOtherTypeLandscape other = Robolectric.buildActivity(BpOtherTypeLandscape.class, chooser).setup().get();
		other.findViewById(R.id.custom_morning_back).performClick();
		ShadowActivity shadowOther = shadowOf(other);
		// Tapping the morning option must finish the chooser; its result is then forwarded to the
		// trend screen by hand.
		assertTrue(other.isFinishing());
		shadowOf(screen).receiveResult(chooser, shadowOther.getResultCode(), shadowOther.getResultIntent());
		assertEquals("上午", slot.getText().toString());
		assertEquals(1, screen.filteredRecords.size());
		assertEquals("401", ((BpData) screen.filteredRecords.get(0)).getCreateTime());

		// The reload through the history button and dialog confirm replaces the filter: two local
		// plus two served records make four, 502 (day 3) is expected first, and the slot label
		// goes back to the whole day.
		screen.findViewById(R.id.history_layout).performClick();
		clickInDialog(com.ralvalix.R.id.confirmBtn);
		await(() -> screen.allRecords.size() == 4);
		assertEquals("502", ((BpData) screen.allRecords.get(0)).getCreateTime());
		assertEquals(4, screen.filteredRecords.size());
		assertEquals("全天", slot.getText().toString());
	}

	@Test
	public void systolicRangeIsSavedOrRefused() throws Exception {
		server = start();
		BpWarningSetView screen = Robolectric.buildActivity(BpWarningSetView.class).setup().get();
		TextView systolic = screen.findViewById(R.id.view_bloodpressure_maxvalue_show);

		// Max 90 below min 140 must be refused with a toast; the dialog's OK is pressed without
		// changing the preset values.
		AppConfig.warningSetModel.bloodPressure.setMaxPcp(90);
		AppConfig.warningSetModel.bloodPressure.setMinPcp(140);
		screen.findViewById(R.id.view_bloodpressure_maxvalue).performClick();
		clickInDialog(com.ralvalix.R.id.tv_ok);
		assertEquals("最大值小于最小值,请重新选择", ShadowToast.getTextOfLatestToast());

		// With the valid pair 90 and 140 the label shows min~max, and the health settings sent to
		// the server carry both limits.
		AppConfig.warningSetModel.bloodPressure.setMaxPcp(140);
		AppConfig.warningSetModel.bloodPressure.setMinPcp(90);
		screen.findViewById(R.id.view_bloodpressure_maxvalue).performClick();
		clickInDialog(com.ralvalix.R.id.tv_ok);
		await(() -> "90~140".equals(systolic.getText().toString()));
		String set = healthSet(server);
		assertTrue(set, set.contains("<maxpcp>140</maxpcp>") && set.contains("<minpcp>90</minpcp>"));
	}

	@Test
	public void firstPageReplacesStoredRecordsAndRowsShowTheLevel() throws Exception {
		server = start("bp@id=601|pcp=130|pdp=85|pm=70|createTime=2015-06-02 08:30:00",
				"bp@id=602|pcp=110|pdp=70|pm=60|createTime=2015-06-01 08:30:00");
		BpDao dao = new BpDao(RuntimeEnvironment.getApplication());
		// One local record is written inside a transaction before the load; the count of 2
		// afterwards shows that page 0 replaced it with the two served records instead of adding
		// to them.
		dao.beginTransaction();
		dao.insert(record("1", "2015-01-01 08:00:00"));
		dao.endTransaction();
		List<List> loaded = new ArrayList<>();
		// Page 0 is asked for with a null argument; any connection state reported fails the test,
		// so only onRecords may fire.
		BpAdapter.loadPage(RuntimeEnvironment.getApplication(), 0, null, new BpFetchListener() {
			public void onRecords(List records, BpData nowData) {
				loaded.add(records);
			}

			public void onState(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}
		});
		await(() -> loaded.size() == 1);

		assertEquals(2, dao.findAll().size());
		// The rows come from the loaded list; 130/85 is expected to be labelled 正常 and 110/70 理想.
		BpRecordAdapter adapter = new BpRecordAdapter(RuntimeEnvironment.getApplication(), loaded.get(0), 60);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		assertEquals("正常", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.level_text)).getText());
		assertEquals("130", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.vp)).getText());
		assertEquals("理想", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.level_text)).getText());
	}

	@Test
	public void portraitChooserCancelledReturnsNothing() {
		// Built with no intent; cancelling must finish the chooser and leave no result intent.
		BpOtherType cancelled = Robolectric.buildActivity(BpOtherType.class).setup().get();
		cancelled.findViewById(R.id.op_cancel).performClick();
		assertTrue(cancelled.isFinishing());
		assertNull(shadowOf(cancelled).getResultIntent());
	}
}
