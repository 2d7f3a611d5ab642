/*
 * Handles the reply to a month query on the BsTread screen. Unlike the paged callback, it never
 * clears existing records.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.bloodsugar.BsData;
import com.ralvalix.health.bloodsugar.BsHelper;
import com.ralvalix.health.bloodsugar.BsResultListener;
import com.ralvalix.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BsMonthCallback implements BsResultListener {
    final BsTread owner;

    BsMonthCallback(BsTread owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(ConnectUtils.CONNECTSTATE state) {
        // Only the CONNECT_600 state shows the "no data for the chosen month" toast; every failure
        // closes the dialog.
        if (state == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(owner, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
        }
        owner.loadingDialog.dismissDialog();
    }

    @Override
    public void onLoaded(List newData, BsData data) {
        // An empty month adds nothing and leaves the time-choice flag untouched. In every success
        // case the screen still scrolls to the given record and the dialog closes.
        if (newData.size() != 0) {
            owner.allRecords.addAll(newData);
            Collections.sort(owner.allRecords, owner.dataModel);
            owner.filteredRecords.removeAll(owner.filteredRecords);
            owner.filteredRecords.addAll(owner.allRecords);
            owner.adapter.setItems(owner.filteredRecords);
            BsTread.showChart(owner, owner.filteredRecords);
            BsHelper.saveTimeChoiceFlag(owner, true);
        }

        BsTread.scrollToRecord(owner, data);
        owner.loadingDialog.dismissDialog();
    }
}
