/*
 * Month-query listener for BpTreadLandscape. Any state reply closes the loading dialog, showing a
 * toast for CONNECT_600. A non-empty result is added to allRecords, re-sorted with the comparator
 * and copied into filteredRecords. It is then redisplayed with the time-slot selector reset to its
 * all-day entry.
 */
package com.ralvalix.health.bloodpressure;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BpTreadLandscapeCallback implements BpFetchListener {
    final BpTreadLandscape landscape;

    BpTreadLandscapeCallback(BpTreadLandscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public final void onState(ConnectUtils.CONNECTSTATE state) {
        if (state == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(landscape, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
        }
        landscape.loadingDialog.dismiss();
    }

    @Override
    public final void onRecords(List data, BpData record) {
        if (data.size() != 0) {
            landscape.allRecords.addAll(data);
            Collections.sort(landscape.allRecords, landscape.comparator);
            // Rebuilt in place from allRecords, which drops any earlier slot filter.
            landscape.filteredRecords.removeAll(landscape.filteredRecords);
            landscape.filteredRecords.addAll(landscape.allRecords);
            // all rows are shown again, so the slot shown is all-day too
            landscape.selectedIndex = 0;
            landscape.icon.setImageResource(R.drawable.allday_small);
            landscape.label.setText("全天");
            BpTreadLandscape.refreshRecords(landscape, landscape.filteredRecords);
            BpAdapter.saveTimeChoiceFlag(landscape, true);
        }
        // A null record skips the scroll, but the dialog is still closed.
        if (record != null) {
            BpTreadLandscape.scrollToRecord(landscape, record);
        }
        landscape.loadingDialog.dismiss();
    }
}
