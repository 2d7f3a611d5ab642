/*
 * One-shot layout hook. After the scroll view's first layout it unregisters itself, stores the
 * usable width and height on the activity, then draws the chart and scrolls it to the end.
 */
package com.ralvalix.health.heart;

import android.annotation.SuppressLint;

import com.ralvalix.utils.AndroidVersion;

final class TreadLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    TreadLayoutListener(HeartRateTreadLandscape heartratetreadlandscape)
    {
        this.landscape = heartratetreadlandscape;
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onGlobalLayout()
    {
        // removeOnGlobalLayoutListener exists only from API 16, so older versions use the
        // deprecated name.
        if (AndroidVersion.sdkInt < 16)
            landscape.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        else
            landscape.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The 38 matches the scroll view's left margin set in onCreate.
        landscape.itemWidth = landscape.scrollView.getWidth() - 38;
        landscape.viewHeight = landscape.scrollView.getHeight();
        landscape.refreshChart(landscape.filteredRecords);
        landscape.scrollToLatest();
    }
    final HeartRateTreadLandscape landscape;
}
