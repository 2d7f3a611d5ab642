/*
 * Covers the uric acid screens under Robolectric against a seeded test server: the chart screen's
 * month load, the limit dialogs, and the first-page fetch with its rows. Seeded ua values are in
 * hundredths, as 42 shows as 0.42. Network results are awaited before asserting.
 */
package com.ralvalix.health.ua;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.UaDao;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UaTest extends TestSupport {

	@Test
	public void pickedMonthIsLoadedStoredAndDrawn() throws Exception {
		// ua 42, that is 0.42, is expected to get level 2.
		server = start("ua@id=501|ua=42|createTime=" + thisMonth(2, "08:30"));
		UaData shown = new UaData();
		shown.setId("400");
		shown.setUa("0.30");
		shown.setCreateTime("2015-02-01 08:00:00");
		ArrayList<UaData> list = new ArrayList<>();
		list.add(shown);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UaTreadLandscape.class)
				.putExtra("UaTreadLandscape", list);
		UaTreadLandscape screen = Robolectric.buildActivity(UaTreadLandscape.class, intent).setup().get();
		// Confirming the month dialog unchanged adds the one this-month record to the one shown,
		// making 2. 501 must come first and be stored locally.
		screen.findViewById(R.id.layout_date_change).performClick();
		clickInDialog(R.id.confirmBtn);
		await(() -> screen.dataList.size() == 2);

		UaData loaded = (UaData) screen.dataList.get(0);
		assertEquals("501", loaded.getId());
		assertEquals(2, loaded.getLevel());
		assertNotNull(new UaDao(screen).findById("501"));
		assertSame(screen.threadView, screen.contentLayout.getChildAt(0));
	}

	@Test
	public void limitEqualToTheOtherIsRefusedAndAValidOneSaved() throws Exception {
		server = start();
		// Limits are set before the screen is built, so its rows start at 0.42 and 0.20.
		AppConfig.warningSetModel.uricAcidWarning.setMaxUricAcid(0.42f);
		AppConfig.warningSetModel.uricAcidWarning.setMinUricAcid(0.2f);
		UaWarningSetView screen = Robolectric.buildActivity(UaWarningSetView.class).setup().get();

		// A minimum equal to the maximum, 0.42 each, is refused just like a larger one. The row
		// keeps 0.20, shown with two decimals.
		AppConfig.warningSetModel.uricAcidWarning.setMinUricAcid(0.42f);
		screen.findViewById(R.id.layout_min_value).performClick();
		clickInDialog(2131296335);
		assertEquals("最小值不能大于最大值", ShadowToast.getTextOfLatestToast());
		assertEquals("0.20", screen.minValueView.getText().toString());

		// Confirming the maximum row uploads both limits, with the minimum formatted as 0.20.
		screen.findViewById(R.id.layout_max_value).performClick();
		clickInDialog(2131296335);
		await(() -> healthSet(server).contains("<maxUa>0.42</maxUa>"));
		assertTrue(healthSet(server).contains("<minUa>0.20</minUa>"));
	}

	@Test
	public void firstPageIsStoredAndRowsShowValueAndLevel() throws Exception {
		// 42 and 150 are 0.42 and 1.50, expected to read 正常 (normal) and 偏高 (high).
		server = start("ua@id=601|ua=42|createTime=2015-06-02 08:30:00", "ua@id=602|ua=150|createTime=2015-06-01 08:30:00");
		List<List> loaded = new ArrayList<>();
		UaApi.loadPage(RuntimeEnvironment.getApplication(), 0, null, new UaListener() {
			public void onDataLoaded(List records, UaData first) {
				loaded.add(records);
			}

			public void onRequestFailed(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}
		});
		await(() -> loaded.size() == 1);

		// Both fetched records must be stored locally.
		assertEquals(2, new UaDao(RuntimeEnvironment.getApplication()).findAll().size());
		UaListAdapter adapter = new UaListAdapter(RuntimeEnvironment.getApplication(), loaded.get(0), 60);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		assertEquals("0.42", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.text_bp_high_and_low)).getText());
		assertEquals("正常", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.text_bp_status)).getText());
		assertEquals("偏高", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.text_bp_status)).getText());
	}
}
