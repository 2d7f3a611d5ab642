/*
 * Drives BsTread's chart from its record list. A touch-scroll state sets pageIndex to 2, and while
 * it stays 2, each list scroll callback converts the list's offset into a chart scroll position.
 * Touching the chart sets pageIndex back to 1 and stops this path.
 */
package com.ralvalix.health;

import android.widget.AbsListView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodpressure.BpConfig;

final class BsTreadScrollListener implements AbsListView.OnScrollListener {
    final BsTread tread;
    private final float scale;

    BsTreadScrollListener(BsTread tread, float scale) {
        this.tread = tread;
        this.scale = scale;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (tread.pageIndex) {
            default:
                return;
            case 2:
                // The list is being dragged: keep the chart scrolled in step with it
                tread.spacing = scale * tread.filteredRecords.size();
                // List offset 0 puts the chart at its right end. For example, contentWidth 1500,
                // baseScale 500, spacing 3000, endOffset 1000 and offset 500 give 1000 * (1 - 500
                // / 2000) = 750.
                int s = (int) ((tread.contentWidth - BpConfig.baseScale) * (1
                        - BsTread.getListScrollY(tread) / (tread.spacing - BpConfig.endOffset)));
                tread.scrollView.scrollTo(s, 0);
                String tag = BsTread.PAGE_NAME;
                boolean b = AppConfig.logEnabled;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        String tag = BsTread.PAGE_NAME;
        String msg = "listView scroll changed...scrollstate:" + scrollState;
        boolean b = AppConfig.logEnabled;
        switch (scrollState) {
            case 1:
                // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL: the user's finger is dragging
                // the list.
                tread.pageIndex = 2;
                return;
            default:
                return;
        }
    }
}
