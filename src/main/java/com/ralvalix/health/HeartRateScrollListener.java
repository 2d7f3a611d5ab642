/*
 * Moves the heart-rate chart horizontally to match the list's vertical scroll, but only while the
 * list owns the gesture (pageCount 2).
 */
package com.ralvalix.health;

import android.widget.AbsListView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodpressure.BpConfig;

final class HeartRateScrollListener implements AbsListView.OnScrollListener {
	final HeartRateTread tread;

	private final float ratio;

	HeartRateScrollListener(HeartRateTread tread, float ratio) {
		this.tread = tread;
		this.ratio = ratio;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {

		if (2 == this.tread.pageCount) {
			this.tread.scale = this.ratio * this.tread.filteredRecords.size();
			// At list offset 0, f is 1 and the chart scrolls to chartWidth minus baseScale. For
			// example, with ratio 100, 10 records, endOffset 600 and an offset of 200, f = 1 -
			// 200/400 = 0.5, which is half that distance.
			float f = 1.0F - this.tread.getListScrollY() / (this.tread.scale - BpConfig.endOffset);
			int i = (int) ((this.tread.chartWidth - BpConfig.baseScale) * f);

			this.tread.scrollView.scrollTo(i, 0);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		String m = HeartRateTread.TAG;
		String str = "listView scroll changed...scrollstate:" + paramInt;
		boolean logEnabled = AppConfig.logEnabled;
		switch (paramInt) {
		default:
			return;
		// Touch scroll (state 1) makes the list the driver. Other states leave pageCount
		// unchanged.
		case 1:
			this.tread.pageCount = 2;
		}

	}
}
