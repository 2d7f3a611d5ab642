/*
 * Runs once after the scroll view's first layout. It unregisters itself, records the viewport size
 * that the chart math needs, schedules the scroll sync, then draws the current list.
 */
package com.ralvalix.health.ua;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.utils.AndroidVersion;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final UaTreadLandscape activity;

	LayoutListener(UaTreadLandscape activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		// Removing the listener makes it one-shot, since global layout fires on every pass. Below
		// API 16 only the older method name exists.
		if (AndroidVersion.sdkVersion < 16) {
			activity.scrollView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		} else {
			activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(
					this);
		}
		// 减去Y轴宽度
		activity.viewportWidth = activity.scrollView.getWidth() - 38;
		activity.viewportHeight = activity.scrollView.getHeight();
		activity.postScrollSync();
		activity.showData(activity.dataList);
	}

}
