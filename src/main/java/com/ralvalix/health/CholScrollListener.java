/*
 * Keeps a horizontal scroll view in step with a list. Once a touch scroll starts, each list scroll
 * maps the list's vertical offset to a mirrored horizontal position.
 */
package com.ralvalix.health;

import android.widget.AbsListView;

import com.ralvalix.health.bloodpressure.BpConfig;

final class CholScrollListener implements AbsListView.OnScrollListener {

	final CholThread thread;
	private final float itemWidth;

	CholScrollListener(CholThread thread, float itemWidth) {
		this.thread = thread;
		this.itemWidth = itemWidth;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// onScrollStateChanged below sets 2 on a touch scroll; while pageIndex has any other
		// value, list scrolls leave the horizontal view where it is.
		if (2 == thread.pageIndex) {
			thread.lastX = itemWidth * thread.displayList.size();
			float rate = thread.getScrollOffset() / (thread.lastX - BpConfig.endOffset);
			// rate is the fraction of the list scrolled, and 1 - rate mirrors it. At rate 0 the
			// view sits at contentWidth - baseScale, and at rate 1 it sits at x 0.
			int x = (int) ((thread.contentWidth - BpConfig.baseScale) * (1 - rate));
			thread.scrollView.scrollTo(x, 0);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
			thread.pageIndex = 2;
			break;
		}
		}
	}
}
