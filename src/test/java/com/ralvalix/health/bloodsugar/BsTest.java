/*
 * Robolectric tests for the blood sugar screens: the meal filter and sync reload on the landscape
 * trend screen, the before-meal warning range dialog, storing the first page and the meal and
 * level labels on its rows, and cancelling the portrait chooser. The trend test hands the
 * landscape chooser's result back to the trend screen with receiveResult, in the same way as the
 * blood pressure tests. Network steps use start to set up served records, and the server kept in
 * the inherited field lets healthSet check the settings that were sent.
 */
package com.ralvalix.health.bloodsugar;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.database.BsDao;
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
public class BsTest extends TestSupport {

	/**
	 * Every record has remark 5.6; the id is stored through setDate, the meal type as an int and
	 * the timestamp as the time slot.
	 */
	private static BsData record(String id, int mealType, String time) {
		BsData data = new BsData();
		data.setDate(id);
		data.setRemark("5.6");
		data.setMealType(mealType);
		data.setTimeSlot(time);
		return data;
	}

	@Test
	public void beforeMealKeepsBeforeMealRecordsAndTheUsersMonthLoads() throws Exception {
		server = start("bs@id=501|bds=56|mensType=2|createTime=" + thisMonth(2, "08:30"));
		ArrayList<BsData> all = new ArrayList<>();
		// Record 401 has meal type 1 and 400 has type 2; picking before-meal is expected to keep
		// only 400, so type 2 is the before-meal type here, which matches the （餐前） row label for
		// mensType 2 further down.
		all.add(record("401", 1, "2015-06-01 09:30:00"));
		all.add(record("400", 2, "2015-06-01 07:00:00"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BsTreadLandscape.class)
				.putExtra("BsTreadLandscape", all).putExtra("list", new ArrayList<>(all));
		BsTreadLandscape screen = Robolectric.buildActivity(BsTreadLandscape.class, intent).setup().get();
		TextView meal = screen.findViewById(R.id.meal);

		screen.findViewById(R.id.option).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
		BsOtherTypeLandscape other = Robolectric.buildActivity(BsOtherTypeLandscape.class, chooser).setup().get();
		other.findViewById(R.id.bsBMeal).performClick();
		ShadowActivity shadowOther = shadowOf(other);
		// The chooser's result code and intent are forwarded by hand, because Robolectric does not
		// deliver them on its own.
		shadowOf(screen).receiveResult(chooser, shadowOther.getResultCode(), shadowOther.getResultIntent());
		assertEquals("餐前", meal.getText().toString());
		assertEquals(1, screen.filteredList.size());
		assertEquals("400", ((BsData) screen.filteredList.get(0)).getDate());

		// Confirming a sync reloads the list: two local records plus one served record give three,
		// 501 comes first, and the meal filter goes back to the whole day.
		screen.findViewById(R.id.synchronizeLayout).performClick();
		clickInDialog(R.id.confirmBtn);
		await(() -> screen.dataList.size() == 3);
		assertEquals("501", ((BsData) screen.dataList.get(0)).getDate());
		assertEquals(3, screen.filteredList.size());
		assertEquals("全天", meal.getText().toString());
	}

	@Test
	public void beforeMealRangeIsSavedOrRefused() throws Exception {
		server = start();
		BsWarningSetView screen = Robolectric.buildActivity(BsWarningSetView.class).setup().get();

		// Max 4.4 below min 7.0 must be refused with a toast when the dialog is confirmed
		// unchanged.
		AppConfig.warningSetModel.bodyMetric.setMaxBm(4.4f);
		AppConfig.warningSetModel.bodyMetric.setMinBm(7.0f);
		screen.findViewById(R.id.warningset_sugar_item_ofdawn).performClick();
		clickInDialog(R.id.confirm_button);
		assertEquals("最大值小于最小值,请重新选择", ShadowToast.getTextOfLatestToast());

		AppConfig.warningSetModel.bodyMetric.setMaxBm(7.0f);
		AppConfig.warningSetModel.bodyMetric.setMinBm(4.4f);
		screen.findViewById(R.id.warningset_sugar_item_ofdawn).performClick();
		clickInDialog(R.id.confirm_button);
		// The label shows one decimal place, and the settings sent carry the bodyMetric Bm values
		// as acMaxBds and acMinBds.
		await(() -> "4.4~7.0".equals(screen.bmValue.getText().toString()));
		String set = healthSet(server);
		assertTrue(set, set.contains("<acMaxBds>7.0</acMaxBds>") && set.contains("<acMinBds>4.4</acMinBds>"));
	}

	@Test
	public void firstPageOfTheUserIsStoredAndRowsShowMealAndLevel() throws Exception {
		// bds values are sent in tenths: row 1's 90 is expected to show as 9.0 and be classed 偏高,
		// while row 0's 56 is classed 正常.
		server = start("bs@id=601|bds=56|mensType=2|createTime=2015-06-02 08:30:00",
				"bs@id=602|bds=90|mensType=1|createTime=2015-06-01 08:30:00");
		List<List> loaded = new ArrayList<>();
		BsHelper.loadPageList(RuntimeEnvironment.getApplication(), 0, null, new BsResultListener() {
			public void onLoaded(List<BsData> records, BsData first) {
				loaded.add(records);
			}

			public void onFailure(CONNECTSTATE state) {
				fail(String.valueOf(state));
			}
		});
		await(() -> loaded.size() == 1);

		// Both served records are expected in the local table once the callback has fired.
		assertEquals(2, new BsDao(RuntimeEnvironment.getApplication()).findAll().size());
		BsAdapter adapter = new BsAdapter(RuntimeEnvironment.getApplication(), loaded.get(0), 60);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		TextView row0 = adapter.getView(0, null, parent).findViewById(R.id.mealType);
		assertEquals("（餐前）", row0.getText());
		assertEquals("正常", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.status)).getText());
		assertEquals("9.0", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.myValue)).getText());
		assertEquals("偏高", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.status)).getText());
	}

	@Test
	public void portraitChooserCancelledReturnsNothing() {
		// Cancelling with the close view must finish the chooser and set no result intent.
		BsOtherType cancelled = Robolectric.buildActivity(BsOtherType.class).setup().get();
		cancelled.findViewById(R.id.otherTypeClose).performClick();
		assertTrue(cancelled.isFinishing());
		assertNull(shadowOf(cancelled).getResultIntent());
	}
}
