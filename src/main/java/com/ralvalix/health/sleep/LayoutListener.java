/*
 * Runs once after the scroll view is laid out, storing its size as item width and height on the
 * activity, then rebuilds the layout and schedules the scroll.
 */
package com.ralvalix.health.sleep;

import android.annotation.SuppressLint;
import android.os.Build.VERSION_CODES;
import android.view.ViewTreeObserver;

import com.ralvalix.utils.AndroidVersion;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SleepThreadLandscape activity;

	LayoutListener(SleepThreadLandscape activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	@SuppressWarnings("deprecation") // if SDK less than 16, using the old method.
	public final void onGlobalLayout() {
		// Removing itself first keeps later layout passes from repeating the rebuild; before Jelly
		// Bean only the older method name exists.
		if(AndroidVersion.sdkInt < VERSION_CODES.JELLY_BEAN){
			activity.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}else{
			activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		activity.itemWidth = activity.scrollView.getWidth() - 38;
		activity.itemHeight = activity.scrollView.getHeight();
		
		activity.rebuildLayout();
		activity.scheduleScroll();
	}

}
