/*
 * After the first layout of the record list, takes the list's measured height, derives the row
 * height from it and builds the list with that height.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class ListHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HumanTread humanTread;

    ListHeightLayoutListener(HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() { /// 监听垂直滚动条View
        // The listener removes itself first, so the sizing runs once. API levels below 16 use the
        // older method name.
        if (AndroidVersion.sdkInt < 16) {
            humanTread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            humanTread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        BpConfig.endOffset = humanTread.listView.getHeight();
        // Row height is the list height over itemsPerScreen; for example, 600 px over 6 gives 100
        // px.
        humanTread.scrollWidth = BpConfig.endOffset / BpConfig.itemsPerScreen;
        humanTread.initListView(humanTread.scrollWidth);
    }
}
