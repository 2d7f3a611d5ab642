/*
 * Keeps the horizontal chart in step with the vertical record list. Once a touch scroll starts on
 * the list, each onScroll call turns the list's scroll position into a horizontal offset and moves
 * scrollView to it.
 */
package com.ralvalix.health;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.ralvalix.health.bloodpressure.BpConfig;

final class BpScrollListener implements OnScrollListener {

	final BpTread bpThread;
	/**
	 * Height of one record. Multiplied by the record count, it gives the list's total scroll
	 * height.
	 */
	private final float ratio;

	BpScrollListener(BpTread bpThread, float paramFloat) {
		this.bpThread = bpThread;
		this.ratio = paramFloat;
	}

	@Override
	public final void onScroll(AbsListView view, int scrollX, int visibleItemCount, int totalItemCount) {
		// pageIndex becomes 2 when a touch scroll begins (state 1). Any other value leaves the
		// horizontal view alone.
		if (2 == this.bpThread.pageIndex) {
			this.bpThread.spacing = this.ratio * this.bpThread.filteredRecords.size();
			// The scroll fraction is inverted, so the list at its top puts the chart at its far
			// right. For example, contentWidth 1000, baseScale 400, spacing 2000, endOffset 1000
			// and scrollY 500 give 600 * (1 - 0.5) = 300.
			int i = (int) ((this.bpThread.contentWidth - BpConfig.baseScale) * (1.0F -
					(BpTread.getListScrollY(bpThread) / (this.bpThread.spacing - BpConfig.endOffset))));
			this.bpThread.scrollView.scrollTo(i, 0);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case 1://滚动时
			this.bpThread.pageIndex = 2;
			break;
		default:
			break;
		}
	}
}
