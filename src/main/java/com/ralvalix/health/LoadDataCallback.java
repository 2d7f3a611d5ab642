/*
 * Receives one page of records from HumanDataApi.fetchPage and merges it into the screen's
 * dataList. It then sorts the list with dataProvider and refreshes both the adapter and the chart.
 * Page 0 replaces the existing records and scrolls to the end, while later pages are appended. On
 * success and on error, the loading state is stopped.
 */
package com.ralvalix.health;

import com.ralvalix.data.HealthDataRepository;
import com.ralvalix.health.human.HumanData;
import com.ralvalix.health.human.HumanDataApi;
import com.ralvalix.health.human.HumanDataListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

// 回调数据保存数据
final class LoadDataCallback implements HumanDataListener {

    private final int page;
    final LoadDataRunnable loader;

    LoadDataCallback(LoadDataRunnable loader,
                     int paramInt) {
        this.loader = loader;
        this.page = paramInt;
    }

    @Override
    public final void onError(CONNECTSTATE paramCONNECTSTATE) {
        // On failure only the loading state is cleared; records already shown stay.
        this.loader.tread.stopLoading();
    }

    @Override
    public final void onLoaded(List<HumanData> paramList,
                               HumanData paramBodyFat) {
        if (this.page == 0) {
            // Page 0 clears the existing records and creates a HealthDataRepository on the screen
            // if none exists yet.
            this.loader.tread.dataList.removeAll(this.loader.tread.dataList);
            if (null == this.loader.tread.helper) {
                this.loader.tread.helper = new HealthDataRepository(
                        this.loader.tread);
            }
        }
        this.loader.tread.dataList.addAll(paramList);
        // The list is sorted after every append, so the order does not depend on the order in
        // which pages arrive.
        Collections.sort(this.loader.tread.dataList,
                this.loader.tread.dataProvider);
        this.loader.tread.adapter.updateRecords(this.loader.tread.dataList);
        this.loader.tread.renderView();
        if (this.page == 0) {
            this.loader.tread.scrollToEndDelayed(10);
        }
        // Resets the time-choice flag to false. MonthDataCallback sets it to true after a month
        // query.
        HumanDataApi
                .setTimeChoiceFlag(this.loader.tread, false);
        this.loader.tread.stopLoading();
    }
}
