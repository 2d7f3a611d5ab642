/*
 * Keeps the fat list in step with horizontal chart scrolling. onScrollStart claims the gesture by
 * setting scrollPosition to 1, and FatScrollListener sets 2 when the list is dragged, so only one
 * view drives the other at a time.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleRangeListener;

/**
 * 体脂图表的滑动距离监听事件
 */
final class FatNozzleListener implements NozzleRangeListener {
	final FatTread thread;

	FatNozzleListener(FatTread thread) {
		this.thread = thread;
	}

	@Override
	public final void onScrollStart() {
		this.thread.scrollPosition = 1;
		String str = FatTread.pageName;
		boolean logEnabled = AppConfig.logEnabled;
	}

	@SuppressLint({ "NewApi" })
	@Override
	public final void onHorizontalScroll(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
		
		// Nothing moves when there is no data or when x did not change.
		if ((this.thread.dataList == null) || (this.thread.dataList.size() == 0))
			return;
		if (paramInt1 == paramInt3)
			return;
		if (1 != this.thread.scrollPosition)
			return;
		String str = FatTread.pageName;
		String m = "hor onScroll x:" + paramInt1 + " Y:" + paramInt2 + " oldx:" + paramInt3 + " oldy:" + paramInt4;
		boolean logEnabled = AppConfig.logEnabled;
		// For example, maxScrollRange 100 and 10 items give startX 1000. With contentWidth 2000,
		// moving the chart from x 300 to 200 gives 1000*100/2000 = 50, so the list scrolls 50 px
		// down over 10 ms.
		this.thread.startX = (this.thread.maxScrollRange * this.thread.dataList.size());
		int i = (int) (this.thread.startX * (paramInt3 - paramInt1) / this.thread.contentWidth);
		this.thread.listView.smoothScrollBy(i, 10);
	}
}
