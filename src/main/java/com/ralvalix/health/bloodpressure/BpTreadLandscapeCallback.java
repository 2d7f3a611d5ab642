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
            landscape.filteredRecords.removeAll(landscape.filteredRecords);
            landscape.filteredRecords.addAll(landscape.allRecords);
            landscape.showRecords(landscape.filteredRecords);
            BpAdapter.saveTimeChoiceFlag(landscape, true);
        }
        landscape.onPageLoaded(record);
        landscape.loadingDialog.dismiss();
    }
}
