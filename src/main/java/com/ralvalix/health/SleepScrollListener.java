/*
 * Moves the sleep screen's horizontal view to follow the list once a touch scroll begins (state 1
 * sets selectedIndex to 2). The list's scroll fraction is inverted, so the list at its top maps to
 * the far right.
 */
package com.ralvalix.health;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.ralvalix.health.bloodpressure.BpConfig;

final class SleepScrollListener implements OnScrollListener {

	final SleepThread sleepThread;
	private final float ratio;

	SleepScrollListener(SleepThread mSleepThread,
			float paramFloat) {
		this.sleepThread = mSleepThread;
		this.ratio = paramFloat;
	}

	@Override
	public final void onScroll(AbsListView view, int scrollX,
			int visibleItemCount, int totalItemCount) {
		if (2 == this.sleepThread.selectedIndex) {
			// startOffset is reused as the total list height: ratio times the record count.
			this.sleepThread.startOffset = this.ratio * this.sleepThread.sleepDataList.size();
			// With contentWidth 1000, baseScale 400, a total height of 2000, endOffset 1000 and
			// scrollY 500, the offset is 600 * (1 - 0.5) = 300.
			int i = (int) ((this.sleepThread.contentWidth - BpConfig.baseScale) * (1.0F -
					(sleepThread.getListScrollY() / (this.sleepThread.startOffset - BpConfig.endOffset))));
			this.sleepThread.scrollView.scrollTo(i, 0);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case 1:
			this.sleepThread.selectedIndex = 2;
			break;
		default:
			break;
		}
	}
}
