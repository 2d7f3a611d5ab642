/*
 * Waits for the first layout pass of the chart's scroll view so that its real size is known. It
 * then unregisters itself so it runs only once, stores the width minus 38 and the full height on
 * the activity, builds the chart and schedules the refresh.
 */
package com.ralvalix.health.fat;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.utils.AndroidVersion;

final class FatTreadLandscapeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FatTreadLandscape activity;
    
    FatTreadLandscapeLayoutListener(final FatTreadLandscape activity) {
        this.activity = activity;
    }
    
    @SuppressLint("NewApi")
    @Override
    public final void onGlobalLayout() {
        // removeGlobalOnLayoutListener is the only name before API 16;
        // removeOnGlobalLayoutListener exists from API 16.
        if (AndroidVersion.SDK_VERSION < 16) {
            activity.scrollView.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
        } else {
            activity.scrollView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
        }
        activity.itemWidth = activity.scrollView.getWidth() - 38;
        activity.chartHeight = activity.scrollView.getHeight();
        activity.buildChart();
        activity.scheduleRefresh();
    }
}
