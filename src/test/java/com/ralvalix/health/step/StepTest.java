/*
 * Checks the step screens under Robolectric against a seeded test server: the first-page fetch
 * with its storage and goal-rated rows, the step goal dialog and the upload of all four activity
 * goals, and the chart screen's measure chooser and month load. Goals are read from
 * AppConfig.warningSetModel.activityRecord, so each test sets them before the code under test
 * runs. Network results are awaited before asserting.
 */
package com.ralvalix.health.step;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.StepDao;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.ArrayList;
import java.util.Collections;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StepTest extends TestSupport {

	@Test
	public void firstPageIsStoredWithItsDatesAndRowsTellTheGoal() throws Exception {
		server = start("step@id=701|step=12000|distance=8000|bc=400|tratime=90|createTime=2015-06-02 20:00:00",
				"step@id=702|step=3000|distance=2000|bc=100|tratime=20|createTime=2015-06-01 20:00:00");
		// The daily step goal of 10000 is what the rows for 12000 and 3000 are measured against.
		AppConfig.warningSetModel.activityRecord.setStep(10000);
		List<List> loaded = new ArrayList<>();
		// Page 0 with a null second argument; any reported connection state fails the test.
		StepAdapter.fetchStepPage(RuntimeEnvironment.getApplication(), 0, null, new StepLoadListener() {
			public void onDataLoaded(List items, StepData data) {
				loaded.add(items);
			}

			public void onConnectStateChanged(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}
		});
		await(() -> loaded.size() == 1);

		List rows = loaded.get(0);
		// The delivered list is sorted with StepDateComparator before its order is checked, and
		// 701, the later record, must come first.
		Collections.sort(rows, new StepDateComparator());
		assertEquals("701", ((StepData) rows.get(0)).getId());
		// Both fetched records must be in the local table.
		assertEquals(2, new StepDao(RuntimeEnvironment.getApplication()).findAll().size());
		StepRecordAdapter adapter = new StepRecordAdapter(RuntimeEnvironment.getApplication(), rows, 60);
		// Rows are filled for the STEP measure.
		adapter.updateData(rows, StepAdapter.SportType.STEP);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		// 12000 exceeds the 10000 goal and reads 达成目标 (goal reached), while 3000 falls short and
		// reads 未达成目标. The date shows as year年month月day日 with a zero-padded month and day.
		assertEquals("达成目标", ((TextView) adapter.getView(0, null, parent).findViewById(com.ralvalix.R.id.tv_status)).getText());
		assertEquals("12000", ((TextView) adapter.getView(0, null, parent).findViewById(com.ralvalix.R.id.tv_record_value)).getText());
		assertEquals("2015年06月02日", ((TextView) adapter.getView(0, null, parent).findViewById(com.ralvalix.R.id.tv_date)).getText());
		assertEquals("未达成目标", ((TextView) adapter.getView(1, null, parent).findViewById(com.ralvalix.R.id.tv_status)).getText());
	}

	@Test
	public void pickedStepGoalUploadsAllFourGoals() throws Exception {
		server = start();
		// All four goals are set before the screen is built; a distance of 5000 is expected to
		// show as 5.
		AppConfig.warningSetModel.activityRecord.setStep(8000);
		AppConfig.warningSetModel.activityRecord.setDistance(5000);
		AppConfig.warningSetModel.activityRecord.setSpendTime(60);
		AppConfig.warningSetModel.activityRecord.setKcal(300);
		StepWarningSetView screen = Robolectric.buildActivity(StepWarningSetView.class).setup().get();
		assertEquals("5", screen.distanceText.getText().toString());

		// Confirming only the step dialog must still leave all four goals in the server's
		// settings, with the untouched three at their configured values.
		screen.findViewById(com.ralvalix.R.id.layout_max).performClick();
		clickInDialog(com.ralvalix.R.id.tv_dialog_ok);
		assertEquals("8000", screen.stepCountText.getText().toString());
		await(() -> healthSet(server).contains("<sptWst>8000</sptWst>"));
		String set = healthSet(server);
		assertTrue(set, set.contains("<sptTdt>5000</sptTdt>") && set.contains("<sptTtt>60</sptTtt>")
				&& set.contains("<sptBct>300</sptBct>"));
	}


	@Test
	public void chosenMeasureRetitlesTheChartAndAMonthLoadAddsItsRecords() throws Exception {
		server = start("step@id=711|step=9000|distance=6000|bc=300|tratime=80|createTime=" + thisMonth(3, "20:00"));
		ArrayList<StepData> shown = new ArrayList<>();
		StepData first = new StepData();
		first.setId("700");
		first.setCreateTime("2015-06-01 20:00:00");
		first.setDate("2015-06-01 20:00:00");
		shown.add(first);
		// The initial list goes under the key "StepTreadLandscape".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StepTreadLandscape.class)
				.putExtra("StepTreadLandscape", shown);
		StepTreadLandscape screen = Robolectric.buildActivity(StepTreadLandscape.class, intent).setup().get();

		// On this screen, the view with id linearLayoutShare opens the measure chooser for a
		// result. The chooser is built from the captured intent and its result is fed back by
		// hand.
		screen.findViewById(R.id.linearLayoutShare).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
		StepOtherTypeLandscape picker = Robolectric.buildActivity(StepOtherTypeLandscape.class, chooser).setup().get();
		// Item 3 must retitle the chart 消耗热量 (calories burned).
		shadowOf((ListView) picker.findViewById(R.id.lvData)).performItemClick(3);
		ShadowActivity shadowPicker = shadowOf(picker);
		shadowOf(screen).receiveResult(chooser, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
		assertEquals("消耗热量", ((TextView) screen.findViewById(R.id.title)).getText().toString());

		screen.findViewById(R.id.linearLayoutQuery).performClick();
		clickInDialog(com.ralvalix.R.id.confirmBtn);
		// The shown record plus the one this-month record gives 2, with 711 ahead of the older
		// 700.
		await(() -> screen.dataList.size() == 2);
		assertEquals("711", ((StepData) screen.dataList.get(0)).getId());
	}
}
