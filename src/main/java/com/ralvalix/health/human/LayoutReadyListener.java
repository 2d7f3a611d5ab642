/*
 * Runs once after the landscape screen's first layout. It removes itself, records the scroll
 * view's size, sizes the scrolling content for the record count, fills the trend view, and posts
 * HumanScrollRunnable 100 ms later.
 */
package com.ralvalix.health.human;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final HumanTreadLandscape activity;
    
    LayoutReadyListener(final HumanTreadLandscape activity) {
        super();
        this.activity = activity;
    }
    
    @SuppressLint({ "NewApi" })
    @Override
    public final void onGlobalLayout() {
        // Before API 16 the removal method is removeGlobalOnLayoutListener. Removing the listener
        // first stops later layouts from rebuilding the content again.
        if (AndroidVersion.sdkInt < 16) {
            this.activity.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        else {
            this.activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // The 38 matches the left margin set in onCreate.
        this.activity.viewWidth = this.activity.scrollView.getWidth() - 38;
        this.activity.viewHeight = this.activity.scrollView.getHeight();
        // Uses the same width rule as rebuildLayout; change the two together.
        if (this.activity.records.size() < 5) {
            this.activity.contentWidth = (int)(this.activity.viewWidth / BpConfig.itemsPerScreen * this.activity.records.size()) + 100;
        }
        else {
            this.activity.contentWidth = (int)(this.activity.viewWidth / BpConfig.itemsPerScreen * this.activity.records.size());
        }
        final LinearLayout.LayoutParams linearLayout$LayoutParams = new LinearLayout.LayoutParams((int)this.activity.contentWidth, (int)this.activity.viewHeight);
        this.activity.contentLayout.removeAllViews();
        this.activity.contentLayout.addView(this.activity.threadView, linearLayout$LayoutParams);
        this.activity.scrollView.setContentLayout(this.activity.contentLayout);
        this.activity.threadView.setData(this.activity.records);
        // Posting through the handler runs the scroll after this layout pass rather than inside
        // it.
        this.activity.handler.postDelayed(new HumanScrollRunnable(this.activity), 100L);
    }
}
