/*
 * Runs once after the landscape scroll view is first laid out: it unregisters itself, sets the
 * item width to the view width minus 38 and records the view's height, then initialises and draws
 * the data with those sizes.
 */
package com.ralvalix.health.tpt;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.utils.AndroidVersion;

final class TptTreadLandscapeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TptTreadLandscape landscape;

	TptTreadLandscapeLayoutListener(TptTreadLandscape landscape) {
		this.landscape = landscape;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onGlobalLayout() {
		// Below API 16 only the older removal method exists.
		if (AndroidVersion.sdkInt < 16) {
			landscape.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			landscape.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}

		// 根据页面计算每项设置控件宽度
		landscape.itemWidth = landscape.scrollView.getWidth() - 38;
		landscape.height = landscape.scrollView.getHeight();
		TptTreadLandscape.initData(landscape);
		TptTreadLandscape.drawData(landscape, landscape.records);
	}
}
