/*
 * One-shot layout listener that reads the chart scroll view's size once it is measured, publishes
 * it to the shared BpConfig fields, derives the item width, redraws the chart from filteredRecords
 * and schedules a scroll after 100 ms.
 */
package com.ralvalix.health;

import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class HeartRateTreadHostWidthListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final HeartRateTread heartRateThread;

	HeartRateTreadHostWidthListener(HeartRateTread m) {
		this.heartRateThread=m;
	}

	@Override
	public final void onGlobalLayout()
	{
		// Removed before any work so the chart setup runs once.
		if (AndroidVersion.sdkVersion < 16)
			heartRateThread.scrollView
					.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		else
			heartRateThread.scrollView
					.getViewTreeObserver().removeOnGlobalLayoutListener(
							this);

		BpConfig.baseScale = heartRateThread.scrollView.getWidth() - 45;
		BpConfig.startOffset = heartRateThread.scrollView.getHeight();
		// Example: 1045 px wide gives baseScale 1000, and with itemsPerScreen 5 each item is 250
		// px.
		heartRateThread.itemWidth = BpConfig.baseScale
				/ (BpConfig.itemsPerScreen - 1);
		heartRateThread.updateChart(heartRateThread.filteredRecords);
		heartRateThread.scheduleScroll(100);
	}

}
