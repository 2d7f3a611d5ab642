/*
 * Turns a year and month picked in the date dialog into a start date and an end date, each on day
 * 1. It then shows the loading dialog and starts BpAdapter.loadMonthPage with a TreadDataCallback
 * that merges the results into the chart.
 */
package com.ralvalix.health.heart;

import com.ralvalix.health.ResultCallback;
import com.ralvalix.health.bloodpressure.BpAdapter;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;

final class TreadMonthPickListener implements ResultCallback {
    TreadMonthPickListener(TreadQueryClickListener treadqueryclicklistener) 
    {
        this.query = treadqueryclicklistener;
    }

    @Override
    public final void onValuesPicked(String year, String month)
    {
        int year1 = StringUtils.toInt(year);
        int month1 = StringUtils.toInt(month);
        // load from the first day of the picked month up to the first day of the next month
        String start_month = (new StringBuilder(String.valueOf(year))).append("-").append(month).append("-").append(1).toString();
        String end_month;
        // December rolls over: month 12 ends at year+1, month 1, day 1. Other months just add one,
        // so month 5 ends at month 6, day 1.
        if (month1 == 12)
        {
            end_month = (new StringBuilder(String.valueOf(year1 + 1))).append("-").append(1).append("-").append(1).toString();
        } else
        {
            end_month = (new StringBuilder(String.valueOf(year1))).append("-").append(month1 + 1).append("-").append(1).toString();
        }
       
        // The dialog helper is created on the first query and reused by later ones.
        if (query.landscape.loadingDialog == null)
        {
            query.landscape.loadingDialog = new ProgressDialogHelper();
        }
        query.landscape.loadingDialog.showDialog(query.landscape, "正在加载");
        BpAdapter.loadMonthPage(query.landscape, start_month, end_month, new TreadDataCallback(this.query.landscape));
    }

    final TreadQueryClickListener query;
}
