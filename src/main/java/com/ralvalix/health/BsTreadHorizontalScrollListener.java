/*
 * Couples chart dragging to BsTread's record list. Touching the chart sets pageIndex to 1, making
 * the chart the driver. While pageIndex stays 1, each horizontal move becomes a proportional list
 * scroll. BsTreadScrollListener switches pageIndex to 2 when the list is dragged, which ends this
 * path.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleRangeListener;

final class BsTreadHorizontalScrollListener implements NozzleRangeListener {
    final BsTread tread;

    BsTreadHorizontalScrollListener(BsTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onScrollStart() {
        tread.pageIndex = 1;
        String tag = BsTread.PAGE_NAME;
        boolean b = AppConfig.logEnabled;
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onHorizontalScroll(int x, int y, int oldx, int oldy) {
        // Skips empty data and moves with no horizontal change.
        if (tread.filteredRecords != null && tread.filteredRecords.size() != 0 && x != oldx) {
            switch (tread.pageIndex) {
                default:
                    return;
                case 1:
                    // The chart is being dragged: scroll the list by the matching distance
                    String tag = BsTread.PAGE_NAME;
                    String msg = "hor onScroll x:" + x + " Y:" + y + " oldx:" + oldx + " oldy:" + oldy;
                    boolean b = AppConfig.logEnabled;
                    tread.spacing = tread.unitWidth * tread.filteredRecords.size();
                    // Maps the chart delta onto the list's total length: 20 rows of unitWidth 100
                    // give a spacing of 2000. With contentWidth 4000, x dropping by 40 scrolls the
                    // list 2000 * 40 / 4000 = 20 pixels.
                    int scrollSize = (int) (tread.spacing * (oldx - x) / tread.contentWidth);
                    tread.listView.smoothScrollBy(scrollSize, 10);
            }
        }
    }
}
