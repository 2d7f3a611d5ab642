/*
 * Handles one page of BpTread's paged record fetch. Page 0 discards earlier rows and creates the
 * HealthDataRepository on first use. Each page's rows are then appended to allRecords, re-sorted
 * with dataModel, mirrored into filteredRecords and sent to the adapter and chart. A state reply
 * only stops the loading indicator.
 */
package com.ralvalix.health;

import com.ralvalix.data.HealthDataRepository;
import com.ralvalix.health.bloodpressure.BpAdapter;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpFetchListener;
import com.ralvalix.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BpTreadPageCallback implements BpFetchListener {
    private final int page;
    final BpTreadLoadRunnable parent;

    BpTreadPageCallback(BpTreadLoadRunnable parent, int page) {
        this.parent = parent;
        this.page = page;
    }

    @Override
    public final void onState(ConnectUtils.CONNECTSTATE state) {
        BpTread.stopLoading(parent.tread);
    }

    @Override
    public final void onRecords(List data, BpData record) {
        // The first page replaces everything loaded so far
        if (page == 0) {
            parent.tread.allRecords.removeAll(parent.tread.allRecords);
            if (parent.tread.dbHelper == null) {
                parent.tread.dbHelper = new HealthDataRepository(parent.tread);
            }
        }

        parent.tread.allRecords.addAll(data);
        // Sorting after each append keeps merged pages in dataModel order whatever order the pages
        // arrive in.
        Collections.sort(parent.tread.allRecords, parent.tread.dataModel);

        parent.tread.filteredRecords.removeAll(parent.tread.filteredRecords);
        parent.tread.filteredRecords.addAll(parent.tread.allRecords);

        parent.tread.adapter.setRecords(parent.tread.filteredRecords);

        BpTread.showChart(parent.tread, parent.tread.filteredRecords);
        // Only the first page triggers the post-load scroll, so loading later pages does not move
        // the view.
        if (page == 0) {
            BpTread.postScroll(parent.tread, 10);
        }
        // Stores false here, while the month-query callbacks store true.
        BpAdapter.saveTimeChoiceFlag(parent.tread, false);
        BpTread.stopLoading(parent.tread);
    }
}
