/*
 * One-shot layout listener for BsTread's chart scroll view. After measurement it writes the width
 * less 38 pixels and the height into the static BpConfig fields, which BpTreadLayoutListener also
 * writes. It then derives pixelPerUnit, draws the chart and posts a scroll with argument 100.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class BsTreadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BsTread tread;

    BsTreadLayoutListener(BsTread tread) {
        this.tread = tread;
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onGlobalLayout() {
        // Unregisters first so the sizing runs only once; the removal method has a different name
        // before API 16.
        if (AndroidVersion.sdkInt >= 16) {
            tread.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            tread.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        BpConfig.baseScale = tread.scrollView.getWidth() - 38;
        BpConfig.startOffset = tread.scrollView.getHeight();
        tread.pixelPerUnit = BpConfig.baseScale / (BpConfig.itemsPerScreen - 1);

        BsTread.showChart(tread, tread.filteredRecords);
        BsTread.postScroll(tread, 100);
    }
}
