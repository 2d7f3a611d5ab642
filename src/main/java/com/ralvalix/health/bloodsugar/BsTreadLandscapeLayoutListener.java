/*
 * Waits for the chart's scroll view to be laid out, stores its measured size on the activity, then
 * draws the filtered records and schedules the delayed scroll.
 */
package com.ralvalix.health.bloodsugar;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.utils.AndroidVersion;

final class BsTreadLandscapeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final BsTreadLandscape activity;

	BsTreadLandscapeLayoutListener(BsTreadLandscape activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		// Unregistering first makes this run only once; before API 16 only the deprecated removal
		// method exists.
		if (AndroidVersion.sdkVersion < 16)
			activity.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		else
			activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

		// Sizes are read here because getWidth() is 0 before layout; 38 px is subtracted from the
		// width.
		activity.viewWidth = activity.scrollView.getWidth() - 38;
		activity.viewHeight = activity.scrollView.getHeight();

		BsTreadLandscape.showRecords(activity, activity.filteredList);
		activity.scheduleScrollUpdate();
	}

}
