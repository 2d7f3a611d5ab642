/*
 * Fetch listener for BpTread's month query. Returned rows are added to allRecords and re-sorted
 * with dataModel. They are then copied into filteredRecords and pushed to the adapter and chart,
 * after which the view scrolls to the given record.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.bloodpressure.BpAdapter;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpFetchListener;
import com.ralvalix.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BpTreadMonthCallback implements BpFetchListener {
    final BpTread tread;

    BpTreadMonthCallback(BpTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onState(ConnectUtils.CONNECTSTATE state) {
        // CONNECT_600 is reported as an empty month; every state closes the loading dialog.
        if (state == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(tread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
        }
        tread.loadingDialog.dismissDialog();
    }

    @Override
    public final void onRecords(List data, BpData record) {
        if (data.size() != 0) {
            tread.allRecords.addAll(data);
            Collections.sort(tread.allRecords, tread.dataModel);
            // Empties and refills filteredRecords in place, so any earlier filter is dropped and
            // it matches allRecords again.
            tread.filteredRecords.removeAll(tread.filteredRecords);
            tread.filteredRecords.addAll(tread.allRecords);
            tread.adapter.setRecords(tread.filteredRecords);
            BpTread.showChart(tread, tread.filteredRecords);
            BpAdapter.saveTimeChoiceFlag(tread, true);
        }
        // Runs even when the month returned no rows.
        BpTread.scrollToRecord(tread, record);
        tread.loadingDialog.dismissDialog();
    }
}
