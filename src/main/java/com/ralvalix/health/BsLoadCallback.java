/*
 * Receives the result of one paged blood-sugar load and merges it into the owning BsTread screen's
 * record lists. Page 0 counts as a fresh load, so old records are dropped first; later pages are
 * appended. Both the success and the failure path end by stopping the screen's loading indicator.
 */
package com.ralvalix.health;

import com.ralvalix.health.bloodsugar.BsData;
import com.ralvalix.health.bloodsugar.BsHelper;
import com.ralvalix.health.bloodsugar.BsResultListener;
import com.ralvalix.data.HealthDataRepository;
import com.ralvalix.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BsLoadCallback implements BsResultListener {
    final BsLoadTask task;
    private final int pageIndex;

    BsLoadCallback(BsLoadTask task, int pageIndex) {
        this.task = task;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onFailure(ConnectUtils.CONNECTSTATE state) {
        BsTread.stopLoading(task.owner);
    }

    @Override
    public void onLoaded(List newData, BsData data) {
        // On the first page the repository is also created, but only if the screen does not have
        // one yet.
        if (pageIndex == 0) {
            task.owner.allRecords.removeAll(task.owner.allRecords);
            if (task.owner.dbHelper == null) {
                task.owner.dbHelper = new HealthDataRepository(task.owner);
            }
        }

        task.owner.allRecords.addAll(newData);
        // New rows are appended at the end, so the whole list is re-sorted with the owner's
        // comparator before it is copied into the displayed list.
        Collections.sort(task.owner.allRecords, task.owner.dataModel);
        task.owner.filteredRecords.removeAll(task.owner.filteredRecords);
        task.owner.filteredRecords.addAll(task.owner.allRecords);
        task.owner.adapter.setItems(task.owner.filteredRecords);
        BsTread.showChart(task.owner, task.owner.filteredRecords);

        if (pageIndex == 0) {
            // Only a fresh load scrolls the screen, passing 10 to postScroll.
            BsTread.postScroll(task.owner, 10);
        }

        BsHelper.saveTimeChoiceFlag(task.owner, false);
        BsTread.stopLoading(task.owner);
    }
}
