/*
 * Runs after the horizontal scroll view is laid out. The view's width minus 38 becomes
 * BpConfig.baseScale and its height becomes startOffset. itemWidth then splits baseScale into
 * itemsPerScreen - 1 gaps, after which the chart is laid out and a delayed task is posted.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class FatTreadWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final FatTread fatTread;
	
	FatTreadWidthLayoutListener(FatTread fatTread) {
		this.fatTread = fatTread;
	}

	@Override
	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		if (AndroidVersion.sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
			this.fatTread.horizontalScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			this.fatTread.horizontalScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		// Example: a width of 1000 gives a baseScale of 962.
		BpConfig.baseScale = this.fatTread.horizontalScrollView.getWidth() - 38;
		BpConfig.startOffset = this.fatTread.horizontalScrollView.getHeight();
		this.fatTread.itemWidth = BpConfig.baseScale / (BpConfig.itemsPerScreen - 1);
		this.fatTread.layoutViews();
		FatTread.postDelayedTask(this.fatTread, 100);
	}
}
