/*
 * Drives the weight screens under Robolectric against a test server seeded with weight records. It
 * checks the chart screen's month load, the weight warning range dialog, and the first-page fetch
 * with its list rows. The chart screen is always started from landscape(), which hands it one
 * record already on screen, so a month load shows up as the record list growing past one. Loads
 * finish later than the click that starts them, so each check waits on an observable result with
 * await before asserting.
 */
package com.ralvalix.health.human;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.R;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.HumanDao;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HumanTest extends TestSupport {

	/**
	 * Builds and starts HumanTreadLandscape with a single record, id 400, passed as a serializable
	 * list under the extra key "HumanTreadLandscape". The test expects this record to sort last
	 * once this month's records are added.
	 */
	private static HumanTreadLandscape landscape() {
		HumanData shown = new HumanData();
		shown.setRecordId("400");
		shown.setWeight("60.0");
		shown.setCreateTime("2015-02-01 08:00:00");
		ArrayList<HumanData> list = new ArrayList<>();
		list.add(shown);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HumanTreadLandscape.class);
		return Robolectric.buildActivity(HumanTreadLandscape.class, intent.putExtra("HumanTreadLandscape", list))
				.setup().get();
	}

	@Test
	public void pickedMonthIsLoadedStoredAndDrawnNewestFirst() throws Exception {
		// The test expects only the two records dated through thisMonth to arrive when the month
		// dialog is confirmed unchanged. The one with a fixed earlier date stays out, so the count
		// becomes 1 shown plus 2 loaded, making 3.
		server = start("weight@id=501|weight=6500|height=170|createTime=" + thisMonth(2, "08:30"),
				"weight@id=502|weight=7000|height=170|createTime=" + thisMonth(3, "09:00"),
				"weight@id=503|weight=6000|height=170|createTime=2015-01-05 08:00:00");
		HumanTreadLandscape screen = landscape();
		screen.findViewById(2131296383).performClick();
		clickInDialog(R.id.confirmBtn);
		await(() -> screen.records.size() == 3);

		// Newest first: 502 is on day 3 and 501 on day 2, so 502 leads, and its seeded weight 7000
		// is expected back as 70.0. The record 400 that was already on screen ends at index 2.
		assertEquals("502", ((HumanData) screen.records.get(0)).getRecordId());
		assertEquals("70.0", ((HumanData) screen.records.get(0)).getWeight());
		assertEquals("400", ((HumanData) screen.records.get(2)).getRecordId());
		// The loaded record must also be written to the local table, not only held in the screen's
		// list.
		assertNotNull(new HumanDao(screen).findById("502"));
		// The redrawn chart must be the content layout's first child.
		assertSame(screen.threadView, screen.contentLayout.getChildAt(0));
		int width = ((LinearLayout.LayoutParams) screen.threadView.getLayoutParams()).width;
		// Expected width is three sevenths of viewWidth plus 100; for viewWidth 700 that is 700 /
		// 7 * 3 = 300, plus 100 gives 400.
		assertEquals((int) (screen.viewWidth / 7 * 3) + 100, width);
	}

	@Test
	public void emptyMonthLeavesTheChartAsItWas() throws Exception {
		// Only a record outside the confirmed month exists, so the load has nothing new to add.
		server = start("weight@id=503|weight=6000|height=170|createTime=2015-01-05 08:00:00");
		HumanTreadLandscape screen = landscape();
		screen.findViewById(2131296383).performClick();
		clickInDialog(R.id.confirmBtn);
		// The picker dialog closing marks the load as finished, even though no records arrive.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());

		// An empty result must leave the one shown record in place and must not close the screen.
		assertEquals(1, screen.records.size());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void weightRangeIsSavedOrRefused() throws Exception {
		server = start();
		HumanWarningSetView screen = Robolectric.buildActivity(HumanWarningSetView.class).setup().get();
		TextView value = screen.findViewById(2131296493);
		// With no range configured, the row reads min~max as 0~0.
		assertEquals("0~0", value.getText().toString());

		// An inverted range, max 50 under min 80, must be refused with a toast saying the maximum
		// is below the minimum.
		AppConfig.warningSetModel.dataWarning.setMaxWeight(50);
		AppConfig.warningSetModel.dataWarning.setMinWeight(80);
		screen.findViewById(2131296808).performClick();
		clickInDialog(2131296335);
		assertEquals("最大值小于最小值,请重新选择", ShadowToast.getTextOfLatestToast());

		// Once the bounds are ordered, the row shows the minimum first as 50~80, and both bounds
		// must appear in the settings the server received.
		AppConfig.warningSetModel.dataWarning.setMaxWeight(80);
		AppConfig.warningSetModel.dataWarning.setMinWeight(50);
		screen.findViewById(2131296808).performClick();
		clickInDialog(2131296335);
		await(() -> "50~80".equals(value.getText().toString()));
		String set = healthSet(server);
		assertTrue(set, set.contains("<maxWeight>80</maxWeight>") && set.contains("<minWeight>50</minWeight>"));
	}

	@Test
	public void firstPageReplacesStoredRecordsAndRowsShowTheBmiClass() throws Exception {
		server = start("weight@id=601|weight=6500|height=170|createTime=2015-06-02 08:30:00",
				"weight@id=602|weight=9000|height=170|createTime=2015-06-01 08:30:00");
		// A stale record is inserted inside a transaction before the fetch. Afterwards only the
		// two fetched records may remain, so storing page 0 replaces the table rather than
		// appending to it.
		HumanDao dao = new HumanDao(RuntimeEnvironment.getApplication());
		HumanData old = new HumanData();
		old.setRecordId("1");
		old.setCreateTime("2015-01-01 08:00:00");
		dao.beginTransaction();
		dao.insert(old);
		dao.commitTransaction();
		List<List<HumanData>> loaded = new ArrayList<>();
		// Page index 0 with a null second argument requests the first page; any connection state
		// reported to onError fails the test.
		HumanDataApi.fetchPage(RuntimeEnvironment.getApplication(), 0, null, new HumanDataListener() {
			public void onLoaded(List<HumanData> records, HumanData latest) {
				loaded.add(records);
			}

			public void onError(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}
		});
		await(() -> loaded.size() == 1);

		assertEquals(2, dao.findAll().size());
		List<HumanData> rows = loaded.get(0);
		// With height 170, a weight of 65.0 gives a BMI of about 65 / 1.7² ≈ 22.5, and 90.0 gives
		// about 31.1. The adapter is expected to label these 健康 (healthy) and 超重 (overweight).
		HumanDataAdapter adapter = new HumanDataAdapter(RuntimeEnvironment.getApplication(), rows, 60);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		assertEquals("健康", ((TextView) adapter.getView(0, null, parent).findViewById(2131296401)).getText());
		assertEquals("65.0", ((TextView) adapter.getView(0, null, parent).findViewById(2131296709)).getText());
		assertEquals("超重", ((TextView) adapter.getView(1, null, parent).findViewById(2131296401)).getText());
	}
}
