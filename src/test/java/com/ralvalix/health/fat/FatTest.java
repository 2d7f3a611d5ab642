/*
 * Robolectric tests for the body fat screens: storing the first page and the value, class, unit
 * and date shown per measure, the weight warning range dialog, the measure picker's result, and
 * the landscape trend screen switching measure and reloading a month. One list adapter shows every
 * measure, and setData chooses which one is shown before the rows are built. The landscape
 * picker's result goes back to the trend screen through receiveResult, and the screen's title and
 * panels then follow the chosen measure.
 */
package com.ralvalix.health.fat;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.FatDao;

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
public class FatTest extends TestSupport {

	@Test
	public void firstPageIsStoredAndRowsShowValueAndClassPerType() throws Exception {
		// Values arrive in hundredths: weight 7000 is read as 70.00 and fat 2000 shows as 20.0;
		// with height 175, BMI = 70 / 1.75² = 22.86, shown as 22.9 and classed 健康.
		server = start("fat@id=51|weight=7000|height=175|skeleton=300|fat=2000|muscle=4000|moisture=5500|visceralFat=6|bmr=1500"
				+ "|weightPct=0|createTime=2015-06-02 07:30:00");
		List<List> loaded = new ArrayList<>();
		FatAdapter.loadPageList(RuntimeEnvironment.getApplication(), 0, null, new FatLoadListener() {
			public void onDataLoaded(List results, FatData data) {
				loaded.add(results);
			}

			public void onConnectState(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}
		});
		await(() -> loaded.size() == 1);
		// The single served record is expected in the local table.
		assertEquals(1, new FatDao(RuntimeEnvironment.getApplication()).findAll().size());

		FatListAdapter adapter = new FatListAdapter(RuntimeEnvironment.getApplication(), loaded.get(0), 60);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		// setData switches the measure the same rows show, so it is called again before each
		// getView that needs another measure.
		adapter.setData(loaded.get(0), FatAdapter.FatType.BMI);
		View row = adapter.getView(0, null, parent);
		assertEquals("22.9", ((TextView) row.findViewById(R.id.item_data_value)).getText().toString());
		assertEquals("健康", ((TextView) row.findViewById(R.id.item_data_status)).getText().toString());
		adapter.setData(loaded.get(0), FatAdapter.FatType.BODYFAT);
		assertEquals("20.0", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.item_data_value)).getText().toString());
		adapter.setData(loaded.get(0), FatAdapter.FatType.BMR);
		row = adapter.getView(0, null, parent);
		// BMR shows as a whole number with the kcal unit, and the date uses the yyyy年MM月dd日 form.
		assertEquals("1500", ((TextView) row.findViewById(R.id.item_data_value)).getText().toString());
		assertEquals("kcal", ((TextView) row.findViewById(R.id.item_data_symbol)).getText().toString());
		assertEquals("2015年06月02日", ((TextView) row.findViewById(R.id.item_data_date)).getText().toString());
	}

	@Test
	public void weightRangeIsSavedOrRefused() throws Exception {
		server = start();
		// Max 40 below min 70 is set before the screen is built, so the first confirm must be
		// refused.
		AppConfig.warningSetModel.dataWarning.setMaxWeight(40);
		AppConfig.warningSetModel.dataWarning.setMinWeight(70);
		FatWarningSetView screen = Robolectric.buildActivity(FatWarningSetView.class).setup().get();
		TextView weight = screen.findViewById(R.id.user_warning_weight_set);

		screen.findViewById(R.id.user_warning_weight_set_layout).performClick();
		clickInDialog(com.ralvalix.R.id.tv_dialog_ok);
		assertEquals("最大值小于最小值,请重新选择", ShadowToast.getTextOfLatestToast());

		AppConfig.warningSetModel.dataWarning.setMaxWeight(80);
		AppConfig.warningSetModel.dataWarning.setMinWeight(45);
		screen.findViewById(R.id.user_warning_weight_set_layout).performClick();
		clickInDialog(com.ralvalix.R.id.tv_dialog_ok);
		// The label shows whole numbers, and the sent settings carry maxWeight and minWeight.
		await(() -> "45~80".equals(weight.getText().toString()));
		String set = healthSet(server);
		assertTrue(set, set.contains("<maxWeight>80</maxWeight>") && set.contains("<minWeight>45</minWeight>"));
	}

	@Test
	public void typePickerAnswersTheTappedRow() {
		FatOtherType picker = Robolectric.buildActivity(FatOtherType.class).setup().get();
		ListView rows = picker.findViewById(R.id.othertype_ListView);
		// Eight measure rows; tapping row 6 finishes the picker with the row index as its result
		// code.
		assertEquals(8, rows.getAdapter().getCount());
		shadowOf(rows).performItemClick(6);
		assertTrue(picker.isFinishing());
		assertEquals(6, shadowOf(picker).getResultCode());
	}


	@Test
	public void chosenMeasureShowsItsLegendAndAMonthLoadAddsItsRecords() throws Exception {
		server = start("fat@id=61|weight=6600|height=170|skeleton=300|fat=2100|muscle=4000|moisture=5500|visceralFat=5|bmr=1450"
				+ "|weightPct=0|createTime=" + thisMonth(2, "07:30"));
		ArrayList<FatData> shown = new ArrayList<>();
		FatData first = new FatData();
		// The id goes in createTime, 65.0 in weightLevel and the timestamp in weightPctLevel;
		// getCreateTime later returns the id.
		first.setCreateTime("60");
		first.setWeightLevel("65.0");
		first.setWeightPctLevel("2015-06-01 07:30:00");
		shown.add(first);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FatTreadLandscape.class)
				.putExtra("HumanTreadLandscape", shown);
		FatTreadLandscape screen = Robolectric.buildActivity(FatTreadLandscape.class, intent).setup().get();

		screen.findViewById(R.id.LinearLayoutTreadType).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
		FatOtherTypeLandscape picker = Robolectric.buildActivity(FatOtherTypeLandscape.class, chooser).setup().get();
		// Row 5 chooses visceral fat: the title changes to it and only the visceral panel stays
		// visible.
		shadowOf((ListView) picker.findViewById(R.id.othertype_ListView)).performItemClick(5);
		ShadowActivity shadowPicker = shadowOf(picker);
		shadowOf(screen).receiveResult(chooser, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
		assertEquals("内脏脂肪", ((TextView) screen.findViewById(R.id.TextViewTreadTitle)).getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.fat_viscerafat_panel).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.fat_weight_panel).getVisibility());

		// The refresh adds the served record 61 ahead of the shown record 60, giving two.
		screen.findViewById(R.id.fat_refresh).performClick();
		clickInDialog(com.ralvalix.R.id.confirmBtn);
		await(() -> screen.dataList.size() == 2);
		assertEquals("61", ((FatData) screen.dataList.get(0)).getCreateTime());
	}
}
