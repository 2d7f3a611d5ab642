/*
 * One-shot layout listener that waits for BpTread's list view to be measured. It then stores the
 * list height in BpConfig.endOffset, divides that height by BpConfig.itemsPerScreen into
 * tread.unitWidth, and hands the width to BpTread.initList.
 */
package com.ralvalix.health;

import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class BpTreadHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BpTread tread;

    BpTreadHeightLayoutListener(BpTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregisters itself first so this sizing runs once; the removal method was renamed in API
        // 16.
        if (AndroidVersion.sdkInt >= 16) {
            tread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            tread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        BpConfig.endOffset = tread.listView.getHeight();
        tread.unitWidth = BpConfig.endOffset / BpConfig.itemsPerScreen;

        BpTread.initList(tread, tread.unitWidth);
    }
}
