/*
 * Robolectric tests for the cholesterol screens: a month reload on the landscape trend screen, the
 * min and max limit dialogs, and storing the first page along with the value and level labels on
 * its rows. Limits are written to AppConfig before the warning screen is built, so its labels
 * start from them. Each dialog is then confirmed with the values unchanged, and the refusal toast
 * or the settings sent to the server are checked. The served values are in hundredths and are
 * shown with two decimals.
 */
package com.ralvalix.health.chol;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.CholDao;
import com.ralvalix.health.R;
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
public class CholTest extends TestSupport {

	@Test
	public void pickedMonthIsLoadedStoredAndDrawn() throws Exception {
		server = start("tc@id=501|tc=450|createTime=" + thisMonth(2, "08:30"));
		// One record is already shown, from February 2015; the refresh adds the served record from
		// this month, so two are expected.
		CholData shown = new CholData();
		shown.setId("400");
		shown.setValue("5.0");
		shown.setCreateTime("2015-02-01 08:00:00");
		ArrayList<CholData> list = new ArrayList<>();
		list.add(shown);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CholTreadLandscape.class)
				.putExtra("CholTreadLandscape", list);
		CholTreadLandscape screen = Robolectric.buildActivity(CholTreadLandscape.class, intent).setup().get();
		screen.findViewById(R.id.chol_tread_refresh).performClick();
		clickInDialog(R.id.confirmBtn);
		await(() -> screen.records.size() == 2);

		// The served tc of 450 is expected at index 0 with level 1, and stored in the local table
		// under its id.
		CholData loaded = (CholData) screen.records.get(0);
		assertEquals("501", loaded.getId());
		assertEquals(1, loaded.getLevel());
		assertNotNull(new CholDao(screen).findById("501"));
		// After the reload the chart view must be the first child of the content layout.
		assertSame(screen.threadView, screen.contentLayout.getChildAt(0));
	}

	@Test
	public void limitIsRefusedAboveTheOtherOrSaved() throws Exception {
		server = start();
		// Limits are shown with two decimals, so 5.2 appears as 5.20.
		AppConfig.warningSetModel.cholesterolWarning.setMaxChol(5.2f);
		AppConfig.warningSetModel.cholesterolWarning.setMinChol(2.9f);
		CholWarningSetView screen = Robolectric.buildActivity(CholWarningSetView.class).setup().get();
		assertEquals("5.20", screen.maxValueView.getText().toString());

		// Raising the min to 6.0, above the max of 5.2, and confirming the min dialog must be
		// refused, and the label keeps the earlier 2.90.
		AppConfig.warningSetModel.cholesterolWarning.setMinChol(6.0f);
		screen.findViewById(R.id.warn_set_min_layout).performClick();
		clickInDialog(2131296335);
		assertEquals("最小值不能大于最大值", ShadowToast.getTextOfLatestToast());
		assertEquals("2.90", screen.minValueView.getText().toString());

		// Confirming the max dialog with the stored values sends both limits with two decimals.
		screen.findViewById(R.id.warn_set_max_layout).performClick();
		clickInDialog(2131296335);
		await(() -> healthSet(server).contains("<maxTc>5.20</maxTc>"));
		assertTrue(healthSet(server).contains("<minTc>2.90</minTc>"));
	}

	@Test
	public void firstPageIsStoredAndRowsShowValueAndLevel() throws Exception {
		// tc arrives in hundredths (450 shows as 4.50); 450, 286 and 598 are expected to be 正常 and
		// 700 偏高.
		server = start("tc@id=601|tc=450|createTime=2015-06-02 08:30:00", "tc@id=602|tc=700|createTime=2015-06-01 08:30:00",
				"tc@id=603|tc=286|createTime=2015-05-31 08:30:00", "tc@id=604|tc=598|createTime=2015-05-30 08:30:00");
		List<List> loaded = new ArrayList<>();
		// Any connection state reported fails the test; only a successful page load may fire.
		CholRepository.fetchPage(RuntimeEnvironment.getApplication(), 0, null, new CholLoadListener() {
			public void onDataLoaded(List records, CholData first) {
				loaded.add(records);
			}

			public void onConnectState(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}
		});
		await(() -> loaded.size() == 1);

		assertEquals(4, new CholDao(RuntimeEnvironment.getApplication()).findAll().size());
		CholListAdapter adapter = new CholListAdapter(RuntimeEnvironment.getApplication(), loaded.get(0), 60);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		assertEquals("4.50", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tv_number)).getText());
		assertEquals("正常", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tv_status)).getText());
		assertEquals("偏高", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.tv_status)).getText());
		assertEquals("正常", ((TextView) adapter.getView(2, null, parent).findViewById(R.id.tv_status)).getText());
		assertEquals("正常", ((TextView) adapter.getView(3, null, parent).findViewById(R.id.tv_status)).getText());
	}
}
