/*
 * Checks that ObservableScrollViewVertical wraps added content in an inner LinearLayout below a
 * header, and that a downward drag starting at the top grows the header's top padding.
 */
package com.ralvalix.widget;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObservableScrollViewVerticalTest {

	@Test
	public void declaredContentSitsBelowTheHeaderWhichAPullFromTheTopReveals() {
		ObservableScrollViewVertical scroll = new ObservableScrollViewVertical(RuntimeEnvironment.getApplication());
		View content = new View(RuntimeEnvironment.getApplication());
		scroll.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000));
		// The scroll's only child is its wrapper; the header is at index 0, so added content lands
		// at index 1.
		LinearLayout container = (LinearLayout) scroll.getChildAt(0);
		assertSame(content, container.getChildAt(1));

		scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		// The interface has no abstract method, so an empty listener is enough here.
		scroll.setonRefreshListener(new OnRefreshListener() {
		});
		View header = container.getChildAt(0);
		// Starting top padding, which keeps the header hidden before the drag.
		int hidden = header.getPaddingTop();
		long now = SystemClock.uptimeMillis();
		scroll.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		scroll.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
		// The finger moves 90 px (10 to 100) and the padding grows by 30, a third of the move.
		assertEquals(hidden + 30, header.getPaddingTop());
	}
}
