/*
 * Handles the result of a month load started from the landscape chart. Fetched records are added
 * to allRecords, sorted with BpDateComparator and copied into filteredRecords. The period is reset
 * to all day and the chart redrawn. The chart then scrolls toward the record whose creation time
 * matches the given one. Both callbacks dismiss the loading dialog that TreadMonthPickListener
 * showed before the load.
 */
package com.ralvalix.health.heart;

import android.widget.Toast;

import com.ralvalix.health.bloodpressure.BpAdapter;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpFetchListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class TreadDataCallback implements BpFetchListener {
    TreadDataCallback(HeartRateTreadLandscape heartratetreadlandscape) 
    {
        this.landscape = heartratetreadlandscape;
    }

    @Override
    public final void onState(CONNECTSTATE connectstate)
    {
        // Only CONNECT_600 shows the empty-month toast; the dialog is closed for every state.
        if (connectstate == CONNECTSTATE.CONNECT_600)
           Toast.makeText(landscape, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
        landscape.loadingDialog.dismissDialog();
    }

    
    @Override
    public final void onRecords(List bpDataList, BpData bpData)
    {
        if (bpDataList.size() != 0)
        {
            // Records accumulate across loads; nothing here removes earlier entries.
            landscape.allRecords.addAll(bpDataList);
            Collections.sort(landscape.allRecords, landscape.dataComparator);
            landscape.filteredRecords.removeAll(landscape.filteredRecords);
            landscape.filteredRecords.addAll(landscape.allRecords);
            landscape.selectedPeriod = 0;
            landscape.iconView.setImageResource(0x7f0200ca);
            landscape.rangeText.setText("全天");
            landscape.refreshChart(landscape.filteredRecords);
            BpAdapter.saveTimeChoiceFlag(landscape, true);
        }
        // scroll the chart to the record with the same creation time, or to the first one
        int  m = 0;
        // m stays 0 when bpData is null or nothing matches, so the scroll behaves as if the first
        // record matched.
        for (int n = 0; n < landscape.filteredRecords.size(); n++)
        {
            BpData bpdata = (BpData)landscape.filteredRecords.get(n);
            if (bpData != null && bpData.getCreateTime().equals(bpdata.getCreateTime()))
            {
                m = n;
                break;
            }
        }
        // With step = itemWidth/itemsPerScreen, more than 5 records scroll to step*(size-2) -
        // step*(6+m): for step 100, 20 records and m 3, that is 1800 - 900 = 900px. Otherwise the
        // offset is step*(size-1-m), so 4 records with m 0 give 300px.
        if (landscape.filteredRecords.size() > 5)
        {
            int  mScroll = (int)(((landscape.itemWidth / (float)BpConfig.itemsPerScreen) * (landscape.filteredRecords.size() - 2)) - ((landscape.itemWidth / (float)BpConfig.itemsPerScreen) * (6 + m)));
            landscape.scrollView.scrollTo(mScroll,  0);
        } else
        {
                int mScroll = (int)(((landscape.itemWidth / (float)BpConfig.itemsPerScreen) * (landscape.filteredRecords.size() - 1)) - (m * 
                (landscape.itemWidth / (float)BpConfig.itemsPerScreen)));
                landscape.scrollView.scrollTo(mScroll, 0);
        }
        landscape.loadingDialog.dismissDialog();
    }
    
    final HeartRateTreadLandscape landscape;

}
