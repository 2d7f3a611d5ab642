/*
 * Query button handler. With no network it only shows a toast; otherwise it opens a month picker,
 * and TreadMonthPickListener turns the chosen month into a load.
 */
package com.ralvalix.health.heart;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class TreadQueryClickListener implements android.view.View.OnClickListener {
    TreadQueryClickListener(HeartRateTreadLandscape heartratetreadlandscape) 
    {
        this.landscape = heartratetreadlandscape;
    }

    @Override
    public final void onClick(View view)
    {
        if (!NetworkUtils.isNetworkConnected(landscape))
        {
            Toast.makeText(landscape, "请先检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
         DatePickDialog datepickdialog = new DatePickDialog(landscape, false, 1);
         datepickdialog.show();
         datepickdialog.setListener(new TreadMonthPickListener(this));
    }

    final HeartRateTreadLandscape landscape;
}
