/*
 * Keeps the heart-rate list in step with horizontal chart scrolling. pageCount 1 marks the chart
 * as owner of the gesture, and HeartRateScrollListener sets 2 when the list is dragged, so neither
 * view drives the other in a loop.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleRangeListener;

/**
 * 图表的滑动距离改变的监听
 */
final class HeartRateNozzleListener implements NozzleRangeListener {
	final HeartRateTread tread;

	HeartRateNozzleListener(HeartRateTread tread) {
		this.tread = tread;
	}

	@Override
	public final void onScrollStart() {
		this.tread.pageCount = 1;
		String str2 = HeartRateTread.TAG;
		boolean logEnabled = AppConfig.logEnabled;

	}

	@SuppressLint({ "NewApi" })
	@Override
	public final void onHorizontalScroll(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
		// 列表滑动

		if ((this.tread.filteredRecords == null) || (this.tread.filteredRecords.size() == 0))
			return;
		// Scrolls with no change in x, or while the list owns the gesture, are ignored.
		if (paramInt1 == paramInt3)

			return;

		if (1 != this.tread.pageCount)
			return;

		String str = HeartRateTread.TAG;
		String str2 = "hor onScroll x:" + paramInt1 + " Y:" + paramInt2 + " oldx:" + paramInt3 + " oldy:" + paramInt4;
		boolean logEnabled = AppConfig.logEnabled;

		// For example, offset 100 and 10 records give scale 1000. With chartWidth 2000, a move
		// from x 300 to 200 scrolls the list 50 px down, with no animation because the duration is
		// 0.
		this.tread.scale = this.tread.offset * this.tread.filteredRecords.size();

		int i = (int) (this.tread.scale * (paramInt3 - paramInt1) / this.tread.chartWidth);
		this.tread.listView.smoothScrollBy(i, 0);

	}
}
