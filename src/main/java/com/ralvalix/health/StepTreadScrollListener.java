/*
 * Drives the chart from the list: while selectedIndex is 2, each list scroll recomputes the list
 * length and scrolls the chart horizontally in proportion.
 */
package com.ralvalix.health;

import android.widget.AbsListView;

import com.ralvalix.health.bloodpressure.BpConfig;

final class StepTreadScrollListener implements AbsListView.OnScrollListener
{
	final StepThread stepThread;
	private final float itemWidth;
	StepTreadScrollListener(StepThread s,float i) {
		this.stepThread=s;
		this.itemWidth=i;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// A touch scroll sets 2 below, and a chart drag sets 1 in StepTreadTouchListener, so only
		// the touched side moves the other.
		if (2 == stepThread.selectedIndex) {
			stepThread.offsetX=((itemWidth)*stepThread.dataList.size());
			float offWidth=stepThread.chartWidth
					- BpConfig.baseScale;
			// Example: length 1000, endOffset 600 and scroll 100 give xf 0.75; chartWidth 1500
			// minus baseScale 1000 scrolls the chart to 375.
			float xf=(1-(stepThread.getListScrollY() / (stepThread.offsetX - BpConfig.endOffset)));
			int scroll =(int) (offWidth * xf);
			stepThread.scrollView.scrollTo(scroll, 0);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			stepThread.selectedIndex=2;
			break;

		default:
			break;
		}
	}

}
