/*
 * Moves the fat chart horizontally to match the list's vertical scroll, but only while the list
 * owns the gesture (scrollPosition 2).
 */
package com.ralvalix.health;

import android.widget.AbsListView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodpressure.BpConfig;

final class FatScrollListener implements AbsListView.OnScrollListener {
	final FatTread thread;

	private final float ratio;

	FatScrollListener(FatTread thread, float ratio) {
		this.thread = thread;
		this.ratio = ratio;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
		if (2 == this.thread.scrollPosition) {
			this.thread.startX = (this.ratio * this.thread.dataList.size());
			// f is 1 at the top of the list and falls toward 0 as the offset nears the scrollable
			// height. For example, ratio 100 with 10 items gives 1000, minus endOffset 600 leaves
			// 400; an offset of 100 gives f = 0.75. With contentWidth 2000 and baseScale 400, the
			// chart then scrolls to 1600*0.75 = 1200.
			float f = 1.0F - FatTread.getScrollOffset(this.thread) / (this.thread.startX - BpConfig.endOffset);
			int i = (int) ((this.thread.contentWidth - BpConfig.baseScale) * f);

			this.thread.horizontalScrollView.scrollTo(i, 0);

			String str = FatTread.pageName;
			boolean logEnabled = AppConfig.logEnabled;
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		String str = FatTread.pageName;
		String m = "listView scroll changed...scrollstate:" + paramInt;
		boolean logEnabled = AppConfig.logEnabled;
		switch (paramInt) {
		default:
			break;
		// Touch scroll (state 1) hands control to the list. Other states leave scrollPosition
		// unchanged.
		case 1:
			this.thread.scrollPosition = 2;
			break;
		}
	}
}
