/*
 * A one-shot listener for the chart scroll view. After measurement, it stores the usable width
 * (width − 38) and the height in BpConfig. It then derives itemWidth, prepares the chart data and
 * focuses the latest item.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class WidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final CholThread thread;

	WidthLayoutListener(CholThread thread) {
		this.thread = thread;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		if (AndroidVersion.sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
			thread.scrollView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		} else {
			thread.scrollView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);
		}
		BpConfig.baseScale = thread.scrollView.getWidth() - 38;
		BpConfig.startOffset = thread.scrollView.getHeight();

		// itemsPerScreen points span the width with itemsPerScreen − 1 gaps. For example, width
		// 758 gives baseScale 720, and itemsPerScreen 7 gives itemWidth 120.
		thread.itemWidth = BpConfig.baseScale / (BpConfig.itemsPerScreen - 1);
		thread.prepareChartData(thread.displayList);
		thread.focusLatestItem(100);
	}
}
