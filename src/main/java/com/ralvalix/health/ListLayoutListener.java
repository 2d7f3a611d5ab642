/*
 * After the first layout of the horizontal scroll view, stores its size in BpConfig, derives the
 * width of one item, redraws the chart and schedules a scroll to the end.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

// 水平滚动条的监听
final class ListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HumanTread humanTread;

    ListLayoutListener(HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so this runs once. API levels below 16 use the older
        // method name.
        if (AndroidVersion.sdkInt < 16) {
            humanTread.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            humanTread.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // 38 px are taken off the width before it is split. A width of 638 with itemsPerScreen 7
        // gives 600 / 6 = 100 px per item.
        BpConfig.baseScale = humanTread.scrollView.getWidth() - 38;
        BpConfig.startOffset = humanTread.scrollView.getHeight();
        humanTread.itemWidth = BpConfig.baseScale
                / (BpConfig.itemsPerScreen - 1);
        humanTread.renderView();
        humanTread.scrollToEndDelayed(100);
    }
}
