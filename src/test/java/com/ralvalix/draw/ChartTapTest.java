/*
 * Checks that the sleep and step chart views report a tapped data point's list index to their
 * index listener. A sleep chart built with 0 as its second argument must report nothing. Each
 * probe goes through tapColumn: it measures, lays out and draws the view at a fixed 800 by 400,
 * then sends down/up touch pairs down one column until an index arrives. The taps list is shared
 * by all three charts and is cleared on each probe.
 */
package com.ralvalix.draw;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.health.sleep.SleepAdapter.SleepType;
import com.ralvalix.health.sleep.SleepData;
import com.ralvalix.health.step.StepAdapter;
import com.ralvalix.health.step.StepData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartTapTest {

	/**
	 * A fixed size makes the x positions used below land on the same points on every run.
	 */
	private static final int W = 800, H = 400;

	/** Draws the view at W x H, then taps down the column at x until a point answers; -1 if none. */
	private static int tapColumn(View chart, List<Integer> taps, float x) {
		chart.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
		chart.layout(0, 0, W, H);
		// Touches are sent only after a full measure, layout and draw, as on a real screen.
		chart.draw(new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)));
		// Cleared so that an index reported by an earlier probe or chart does not count.
		taps.clear();
		// Steps of 50 give eight probes, at y = 0 up to 350, and the loop stops at the first
		// reported index.
		for (int y = 0; y < H && taps.isEmpty(); y += 50) {
			long t = SystemClock.uptimeMillis();
			chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		}
		return taps.isEmpty() ? -1 : taps.get(0);
	}

	@Test
	public void tappedPointReportsItsRecordAndTheAxisStripIgnoresTouches() {
		List<SleepData> sleeps = new ArrayList<>();
		// Counting i down from 2 puts June 2, the newest record, at list index 0 and June 1 at
		// index 1.
		for (int i = 2; i >= 1; i--) {
			SleepData s = new SleepData();
			s.setDstime("4" + i + "0");
			s.setDeeptime("2015-06-0" + i + " 23:00:00");
			s.setLighttime("2015-06-0" + i + " 07:00:00");
			s.setLongwtime("100");
			s.setSleeptime("200");
			s.setWaketime("30");
			s.setDateLabel("2015-06-0" + i + " 08:00:00");
			sleeps.add(s);
		}
		List<Integer> taps = new ArrayList<>();
		SleepThreadView sleepChart = new SleepThreadView(RuntimeEnvironment.getApplication(), 1);
		sleepChart.setShowPop(true);
		sleepChart.setIndexOnClickListener(taps::add);
		sleepChart.setData(sleeps, SleepType.ALLDAY);
		// newest record (index 0) is drawn at the right end, the oldest at the left padding
		assertEquals(0, tapColumn(sleepChart, taps, 15 + W - 140));
		// x = 15 is at the left padding, where the oldest record (index 1) is drawn.
		assertEquals(1, tapColumn(sleepChart, taps, 15));

		List<StepData> steps = new ArrayList<>();
		// Three step records for days 3, 2 and 1, with steps 3000, 2000 and 1000, placed newest
		// first.
		for (int i = 3; i >= 1; i--) {
			StepData s = new StepData();
			s.setStep(1000 * i);
			s.setDistance(500 * i);
			s.setDate("2015-06-0" + i + " 20:00:00");
			steps.add(s);
		}
		StepThreadView stepChart = new StepThreadView(RuntimeEnvironment.getApplication(), 1);
		stepChart.setShowPop(true);
		stepChart.setIndexOnClickListener(taps::add);
		stepChart.setData(steps, StepAdapter.SportType.DISTANCE);
		int hit = -1;
		// Columns are probed every 20 px from the left edge, so the first hit is the leftmost
		// point; it must be the last index, the oldest day.
		for (int x = 0; x < W && hit < 0; x += 20) {
			hit = tapColumn(stepChart, taps, x);
		}
		assertEquals(steps.size() - 1, hit);

		// Built with 0 as the second argument; the same data and the same x = 15 that hit index 1
		// above must now report nothing.
		SleepThreadView axis = new SleepThreadView(RuntimeEnvironment.getApplication(), 0);
		axis.setIndexOnClickListener(taps::add);
		axis.setData(sleeps, SleepType.ALLDAY);
		assertEquals(-1, tapColumn(axis, taps, 15));
	}
}
