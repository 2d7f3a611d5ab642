/*
 * Once the chart scroll view is measured, records its width minus a margin and its height in
 * BpConfig, derives the sleep item width, relayouts the host and posts a task after 100 ms. It
 * runs once because it unregisters itself first.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class SleepTreadHostWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SleepThread sleepThread;

	SleepTreadHostWidthListener(SleepThread s) {
		this.sleepThread = s;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onGlobalLayout() {
		if (AndroidVersion.sdkVersion < 16)
			sleepThread.scrollView
					.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		else
			sleepThread.scrollView
					.getViewTreeObserver().removeOnGlobalLayoutListener(
							this);

		BpConfig.baseScale = sleepThread.scrollView.getWidth() - 38;
		BpConfig.startOffset = sleepThread.scrollView.getHeight();
		// Example: 1038 px wide gives baseScale 1000; with itemsPerScreen 5 each item is 250 px.
		sleepThread.itemWidth = BpConfig.baseScale
				/ (BpConfig.itemsPerScreen - 1);
		sleepThread.updateLayout();
		sleepThread.postDelayedTask(100);
	}

}
