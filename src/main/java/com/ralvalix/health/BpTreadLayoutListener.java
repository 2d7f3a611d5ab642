/*
 * One-shot layout listener for BpTread's chart scroll view. After measurement it writes the width
 * less 45 pixels and the height into the shared BpConfig fields, derives pixelPerUnit, draws the
 * chart and posts a scroll with argument 100.
 */
package com.ralvalix.health;

import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class BpTreadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BpTread tread;

    BpTreadLayoutListener(BpTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onGlobalLayout() {
        if (AndroidVersion.sdkInt >= 16) {
            tread.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            tread.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        BpConfig.baseScale = tread.scrollView.getWidth() - 45;
        BpConfig.startOffset = tread.scrollView.getHeight();
        // itemsPerScreen points leave itemsPerScreen - 1 gaps across the width: a baseScale of 900
        // with 10 points per screen gives 100 per gap.
        tread.pixelPerUnit = BpConfig.baseScale / (BpConfig.itemsPerScreen - 1);

        BpTread.showChart(tread, tread.filteredRecords);

        BpTread.postScroll(tread, 100);
    }
}
