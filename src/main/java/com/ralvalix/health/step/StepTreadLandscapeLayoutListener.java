/*
 * Runs once after the StepTreadLandscape scroll view is first laid out, reading its measured size
 * to draw the charts and then scroll to the current position.
 */
package com.ralvalix.health.step;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.utils.AndroidVersion;

final class StepTreadLandscapeLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {

	final StepTreadLandscape activity;

	StepTreadLandscapeLayoutListener(
			StepTreadLandscape landscape) {
		this.activity = landscape;
	}

	@Override
	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		// API 16 renamed the removal method; removing the listener first keeps later layouts from
		// redrawing again.
		if (AndroidVersion.sdkInt >= 16){
			activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}else{
			activity.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		// For example, a width of 1000 gives unitWidth 962.
		activity.unitWidth = activity.scrollView.getWidth() - 38;
		activity.chartHeight = activity.scrollView.getHeight();
		activity.updateCharts();
		activity.scrollToCurrent();
	}
}
