/*
 * Covers the temperature screens under Robolectric against a seeded test server: the chart
 * screen's month load, the min and max limit dialogs, and the first-page fetch with its rows.
 * Seeded etg values are in tenths of a degree, as 366 shows as 36.6. Network results are awaited
 * before asserting.
 */
package com.ralvalix.health.tpt;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.TptDao;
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
public class TptTest extends TestSupport {

	@Test
	public void pickedMonthIsLoadedStoredAndDrawn() throws Exception {
		// etg 385, that is 38.5, is expected to be given rank 3.
		server = start("etg@id=501|etg=385|createTime=" + thisMonth(2, "08:30"));
		TptData shown = new TptData();
		shown.setId("400");
		shown.setValue("36.5");
		shown.setCreateTime("2015-02-01 08:00:00");
		ArrayList<TptData> list = new ArrayList<>();
		list.add(shown);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TptTreadLandscape.class)
				.putExtra("TptTreadLandscape", list);
		TptTreadLandscape screen = Robolectric.buildActivity(TptTreadLandscape.class, intent).setup().get();
		// Confirming the month dialog unchanged adds one record to the one shown, making 2. The
		// new 501 must come first, be stored locally, and leave the chart first in its container.
		screen.findViewById(2131296383).performClick();
		clickInDialog(R.id.confirmBtn);
		await(() -> screen.records.size() == 2);

		TptData loaded = (TptData) screen.records.get(0);
		assertEquals("501", loaded.getId());
		assertEquals(3, loaded.getRank());
		assertNotNull(new TptDao(screen).findById("501"));
		assertSame(screen.threadView, screen.container.getChildAt(0));
	}

	@Test
	public void limitIsRefusedAboveTheOtherOrSaved() throws Exception {
		server = start();
		// Limits are set before the screen is built, so its rows start at 37.5 and 36.0.
		AppConfig.warningSetModel.temperatureWarning.setMaxTemperature(37.5f);
		AppConfig.warningSetModel.temperatureWarning.setMinTemperature(36.0f);
		TptWarningSetView screen = Robolectric.buildActivity(TptWarningSetView.class).setup().get();

		// Raising the minimum to 38.0 after setup puts it above the maximum. Confirming the
		// minimum row is then refused with a toast, and the row keeps 36.0.
		AppConfig.warningSetModel.temperatureWarning.setMinTemperature(38.0f);
		screen.findViewById(2131296809).performClick();
		clickInDialog(2131296335);
		assertEquals("最小值不能大于最大值", ShadowToast.getTextOfLatestToast());
		assertEquals("36.0", screen.minValue.getText().toString());

		// Confirming the maximum row uploads both limits. The minimum sent is the shown 36.0, not
		// the 38.0 left in AppConfig.
		screen.findViewById(2131296808).performClick();
		clickInDialog(2131296335);
		await(() -> healthSet(server).contains("<etgw>37.5</etgw>"));
		assertTrue(healthSet(server).contains("<etg>36.0</etg>"));
	}

	@Test
	public void firstPageIsStoredAndRowsShowValueAndLevel() throws Exception {
		// 366 and 376 are 36.6 and 37.6, expected to read 正常 (normal) and 低烧 (low-grade fever).
		server = start("etg@id=601|etg=366|createTime=2015-06-02 08:30:00", "etg@id=602|etg=376|createTime=2015-06-01 08:30:00");
		List<List> loaded = new ArrayList<>();
		TptRequests.loadPageList(RuntimeEnvironment.getApplication(), 0, null, new TptCallback() {
			public void onLoaded(List records, TptData first) {
				loaded.add(records);
			}

			public void onFailure(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}
		});
		await(() -> loaded.size() == 1);

		// Both fetched records must be stored locally.
		assertEquals(2, new TptDao(RuntimeEnvironment.getApplication()).findAll().size());
		TptDataAdapter adapter = new TptDataAdapter(RuntimeEnvironment.getApplication(), loaded.get(0), 60);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		assertEquals("36.6", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tpt_tread_item_value)).getText());
		assertEquals("正常", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tpt_tread_item_status)).getText());
		assertEquals("低烧", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.tpt_tread_item_status)).getText());
	}
}
