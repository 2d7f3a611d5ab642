/*
 * After the scroll view's first layout pass, removes itself so it fires once. It then stores the
 * view's width minus 38 and its height on the activity, schedules the scroll, and draws the chart
 * with those sizes.
 */
package com.ralvalix.health.chol;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.utils.AndroidVersion;

final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final CholTreadLandscape activity;

	LayoutSizeListener(CholTreadLandscape activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onGlobalLayout() {
		// Before API 16, the older removal method is the only one available.
		if (AndroidVersion.sdkInt < 16) {
			activity.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}

		activity.unitWidth = (activity.scrollView.getWidth() - 38);
		activity.contentHeight = activity.scrollView.getHeight();
		CholTreadLandscape.scheduleScroll(activity);
		CholTreadLandscape.renderChart(activity, activity.records);
	}

}
