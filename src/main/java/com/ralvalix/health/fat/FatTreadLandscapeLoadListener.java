/*
 * Receives load results for FatTreadLandscape. New records are appended to dataList, re-sorted
 * with the activity's loader comparator, and the chart is rebuilt; the view then scrolls to the
 * latest record. A CONNECT_600 state shows a short toast. Both callbacks dismiss the progress
 * dialog.
 */
package com.ralvalix.health.fat;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class FatTreadLandscapeLoadListener implements FatLoadListener {
    final FatTreadLandscape activity;
    
    FatTreadLandscapeLoadListener(final FatTreadLandscape activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onConnectState(final ConnectUtils.CONNECTSTATE state) {
        if (state == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(activity, "\u4f60\u9009\u62e9\u7684\u6708\u4efd\u6ca1\u6709\u6570\u636e\u5566", Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.dismiss();
    }
    
    @Override
    public final void onDataLoaded(final List results, final FatData latestData) {
        // An empty result leaves the chart and the time-choice flag unchanged, but the latest
        // record is still scrolled to.
        if (results.size() != 0) {
            activity.dataList.addAll(results);
            Collections.sort(activity.dataList, activity.loader);
            activity.buildChart();
            FatAdapter.saveTimeChoiceFlag(activity, true);
        }
        if (latestData != null)
            FatTreadLandscape.scrollToData(activity, latestData);
        activity.progressDialog.dismiss();
    }
}
