/*
 * Couples list scrolling to the chart: once the user has touch-scrolled the list, each scroll
 * event maps the list offset onto a horizontal chart position.
 */
package com.ralvalix.health;

import android.widget.AbsListView;

import com.ralvalix.health.bloodpressure.BpConfig;

final class HumanTreadScrollListener implements AbsListView.OnScrollListener {
	final HumanTread humanThread;
	private final float itemWidth;

	HumanTreadScrollListener(HumanTread h, float i) {
		this.humanThread = h;
		this.itemWidth = i;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// itemHeight 2 marks the list as the driver; it is set on touch scroll and is not reset
		// here.
		if (2 == humanThread.itemHeight) {
			humanThread.lastWidth = (itemWidth * humanThread.dataList.size());
			float offWidth = humanThread.contentWidth - BpConfig.baseScale;
			// List offset 0 puts the chart at its right end. Example: width 100 and 10 items give
			// 1000; with endOffset 600 and offset 100, xf is 0.75, and 1500 minus baseScale 1000
			// scrolls to 375.
			float xf = (1 - (humanThread.getListScrollOffset() / (humanThread.lastWidth - BpConfig.endOffset)));
			int scroll = (int) (offWidth * xf);
			humanThread.scrollView.scrollTo(scroll, 0);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			humanThread.itemHeight = 2;
			break;

		default:
			break;
		}
	}

}
