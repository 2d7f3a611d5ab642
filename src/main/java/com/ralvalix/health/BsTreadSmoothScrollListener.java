/*
 * Handles taps on a chart index. When records exist, it selects that record and smooth-scrolls the
 * list so the row sits two unit widths below the top.
 */
package com.ralvalix.health;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleIndexListener;

final class BsTreadSmoothScrollListener implements NozzleIndexListener {
    final BsTread tread;

    BsTreadSmoothScrollListener(BsTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onIndexClick(int index) {
        if (tread.filteredRecords.size() != 0) {
            BsTread.selectRecord(tread, index);
            tread.listView.smoothScrollToPositionFromTop(index, (int) (tread.unitWidth * 2.0f));
            String tag = BsTread.PAGE_NAME;
            boolean b = AppConfig.logEnabled;
        }
    }
}
