package com.ralvalix.viewscratch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.wheel.widget.adapters.WheelTextAdapter;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;
import com.ralvalix.slidingmenu.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ViewsScratchTest {

	@Test
	public void all() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(a);
		a.setContentView(root);
		XListView lv = new XListView(a, null);
		ArrayList<String> items = new ArrayList<String>();
		items.add("x"); items.add("y");
		lv.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, items));
		lv.setPullRefreshEnable(true);
		lv.setPullLoadEnable(true);
		lv.setRefreshTime("t");
		assertEquals(1, lv.getHeaderViewsCount());
		root.addView(lv, new FrameLayout.LayoutParams(400, 800));

		final int[] changed = {0};
		WheelView w = new WheelView(a, null);
		WheelTextAdapter ad = new WheelTextAdapter(a, 2130903158, 0, 3, 24, 14) {
			{ setTextViewResource(2131296710); }
			@Override public int getItemCount() { return 10; }
			@Override protected CharSequence getItemText(int i) { return "" + i; }
		};
		w.setVisibleItems(5);
		w.setViewAdapter(ad);
		w.setCurrentItem(-1);
		assertEquals(0, w.getCurrentItem());
		w.setCurrentItem(10);
		assertEquals(9, w.d());
		w.addChangedListener(new OnWheelChangedListener() {
			@Override public void onChanged(WheelView wv) { changed[0]++; }
		});
		w.setCurrentItem(4);
		assertEquals(1, changed[0]);
		root.addView(w, new FrameLayout.LayoutParams(200, FrameLayout.LayoutParams.WRAP_CONTENT));
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		System.out.println("wheel h=" + w.getMeasuredHeight() + " textviews=" + ad.getTextViews().size() + " size3=" + ((TextView) ad.getTextViews().get(3)).getTextSize());
		assertTrue(w.getMeasuredHeight() > 0);

		final int[] scrolled = {0};
		w.addScrollingListener(new com.ralvalix.wheel.widget.views.OnWheelScrollListener() {
			@Override public void onScrollingFinished(WheelView wv) { scrolled[0]++; }
		});
		long t0 = android.os.SystemClock.uptimeMillis();
		w.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0, 0, 50, 100, 0));
		for (int i = 1; i <= 10; i++) w.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + i * 100, 2, 50, 100 - i * 10, 0));
		w.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 1500, 1, 50, 0, 0));
		for (int i = 0; i < 50; i++) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); w.computeScroll(); }
		System.out.println("after drag current=" + w.getCurrentItem() + " changed=" + changed[0] + " scrolled=" + scrolled[0]);

		final int[] refreshed = {0};
		lv.setXListViewListener(new com.ralvalix.swipemenulistview.XListViewListener() {
			public void onRefresh() { refreshed[0]++; }
			public void onLoadMore() { refreshed[0] += 10; }
		});
		lv.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0, 0, 50, 10, 0));
		for (int i = 1; i <= 20; i++) lv.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + i * 50, 2, 50, 10 + i * 20, 0));
		lv.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 1500, 1, 50, 410, 0));
		System.out.println("refreshed=" + refreshed[0]);
		lv.stopRefresh();

		Activity b = Robolectric.buildActivity(Activity.class).setup().get();
		b.setContentView(new LinearLayout(b));
		SlidingMenu sm = new SlidingMenu(b);
		sm.setMenu(2130903257);
		sm.setBehindOffset(100);
		sm.attachToActivity(b, 1);
		sm.toggle();
		ShadowLooper.idleMainLooper();
		
	}
}
