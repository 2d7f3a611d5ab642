/*
 * Robolectric tests for the heart rate screens: the pulse warning range dialog, the pulse classes
 * on the rows, hit-testing points on the curve view, and the period filter and reload on the
 * landscape trend screen. Pulse values travel in BpData, and the heart limits sit on the
 * bloodPressure warning model. The trend screen uses the blood pressure landscape chooser, and its
 * result goes back through receiveResult. The curve test measures, lays out and draws the view at
 * 800 x 1000 before it sends taps at points computed from the axis formula.
 */
package com.ralvalix.health.heart;

import static com.ralvalix.health.MeasureTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.config.AppConfig;
import com.ralvalix.draw.HeartRateThreadView;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpOtherTypeLandscape;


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
public class HeartRateTest extends TestSupport {

	@Test
	public void heartRangeIsSavedOrRefused() throws Exception {
		server = start();
		// Max 50 below min 90 is set before the screen is built, so the first confirm must be
		// refused.
		AppConfig.warningSetModel.bloodPressure.setMaxHeart(50);
		AppConfig.warningSetModel.bloodPressure.setMinHeart(90);
		HeartRateWarningSetView screen = Robolectric.buildActivity(HeartRateWarningSetView.class).setup().get();
		TextView range = screen.findViewById(R.id.alert_single_range);

		screen.findViewById(R.id.alert_single_change).performClick();
		clickInDialog(com.ralvalix.R.id.tv_dialog_ok);
		assertEquals("最大值小于最小值,请重新选择", ShadowToast.getTextOfLatestToast());

		AppConfig.warningSetModel.bloodPressure.setMaxHeart(100);
		AppConfig.warningSetModel.bloodPressure.setMinHeart(55);
		screen.findViewById(R.id.alert_single_change).performClick();
		clickInDialog(com.ralvalix.R.id.tv_dialog_ok);
		// The range label shows min~max, and the sent settings carry maxbmp and minbmp.
		await(() -> "55~100".equals(range.getText().toString()));
		String set = healthSet(server);
		assertTrue(set, set.contains("<maxbmp>100</maxbmp>") && set.contains("<minbmp>55</minbmp>"));
	}

	@Test
	public void rowsClassifyThePulse() {
		List<BpData> records = new ArrayList<>();
		// Pulses sit on each side of both borders: 54 is 偏低, 55 and 99 are 正常, and 100 is 偏高, so
		// the normal range is 55 to 99 inclusive.
		for (int pulse : new int[] { 54, 55, 99, 100 }) {
			BpData data = new BpData();
			data.setPulse(pulse);
			data.setRemark("2015-06-01 08:30:00");
			records.add(data);
		}
		HeartRateAdapter adapter = new HeartRateAdapter(RuntimeEnvironment.getApplication(), records, 60);
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		String[] expected = { "偏低", "正常", "正常", "偏高" };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], ((TextView) adapter.getView(i, null, parent).findViewById(R.id.tread_card_status)).getText());
		}
		// The clock column shows the HH:mm part of the remark timestamp.
		assertEquals("08:30", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tread_card_clock)).getText());
	}

	@Test
	public void curvePointsSitOnTheAxisLineOfTheirValue() {
		List<Integer> taps = new ArrayList<>();
		HeartRateThreadView curve = new HeartRateThreadView(RuntimeEnvironment.getApplication(), 1);
		curve.setIndexOnClickListener(taps::add);
		// 800 x 1000: the axis puts 140 at y 30 and 20 bpm a step of (1000 - 40) / 6 = 160 px; a tap hits within 60 px
		for (int[] pulses : new int[][] { { 130, 100 }, { 100 } }) {
			List<BpData> records = new ArrayList<>();
			for (int pulse : pulses) {
				BpData data = new BpData();
				data.setPulse(pulse);
				records.add(data);
			}
			curve.setDataList(records);
			curve.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
			curve.layout(0, 0, 800, 1000);
			// Each data set is measured, laid out and drawn before any tap, and the taps below are
			// aimed at the points of that drawing.
			curve.draw(new Canvas(Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888)));
			for (int i = 0; i < pulses.length; i++) {
				// The last point is expected at x 15 and any earlier one at x 675; for y, 130
				// gives 30 + 10 × 160 / 20 = 110 and 100 gives 30 + 40 × 8 = 350.
				float x = i == pulses.length - 1 ? 15 : 15 + 800 - 140, y = 30 + (140 - pulses[i]) * 160 / 20;
				long t = SystemClock.uptimeMillis();
				// taps is cleared before each down/up pair, so exactly the index of the point hit
				// must be reported.
				taps.clear();
				curve.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
				curve.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
				assertEquals(pulses[i] + " bpm", List.of(i), taps);
			}
		}
	}

	@Test
	public void periodFiltersTheCurveAndAMonthLoadShowsTheWholeDayAgain() throws Exception {
		server = start("bp@id=521|pcp=125|pdp=80|pm=72|createTime=" + thisMonth(2, "08:30"));
		ArrayList<BpData> all = new ArrayList<>();
		// Record 511 is at 21:00 and 510 at 09:30; the morning period is expected to keep only
		// 510.
		for (String[] r : new String[][] { { "511", "2015-06-01 21:00:00" }, { "510", "2015-06-01 09:30:00" } }) {
			BpData data = new BpData();
			data.setCreateTime(r[0]);
			data.setRemark(r[1]);
			data.setPulse(70);
			all.add(data);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeartRateTreadLandscape.class)
				.putExtra("HeartRateTreadLandscape", all).putExtra("list", new ArrayList<>(all));
		HeartRateTreadLandscape screen = Robolectric.buildActivity(HeartRateTreadLandscape.class, intent).setup().get();
		TextView period = screen.findViewById(R.id.tread_land_time_range);

		screen.findViewById(R.id.tread_land_time_layout).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The heart screen uses the blood pressure landscape chooser for its period.
		BpOtherTypeLandscape picker = Robolectric.buildActivity(BpOtherTypeLandscape.class, chooser).setup().get();
		picker.findViewById(R.id.custom_morning_back).performClick();
		ShadowActivity shadowPicker = shadowOf(picker);
		shadowOf(screen).receiveResult(chooser, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
		assertEquals("上午", period.getText().toString());
		assertEquals(1, screen.filteredRecords.size());
		assertEquals("510", ((BpData) screen.filteredRecords.get(0)).getCreateTime());

		// The query reload gives two local records plus one served record, three in all, and the
		// period goes back to the whole day.
		screen.findViewById(R.id.tread_land_query).performClick();
		clickInDialog(com.ralvalix.R.id.confirmBtn);
		await(() -> screen.allRecords.size() == 3);
		assertEquals(3, screen.filteredRecords.size());
		assertEquals("全天", period.getText().toString());
	}
}
