/*
 * Handles clicks on the month picker of the landscape trend screen, opening a DatePickDialog only
 * while the network is up because the chosen month is then fetched from the server.
 */
package com.ralvalix.health.human;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class DialogClickListener implements View.OnClickListener
{
    final HumanTreadLandscape activity;
    
    DialogClickListener(final HumanTreadLandscape activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!NetworkUtils.isNetworkConnected(this.activity)) {
            Toast.makeText(this.activity, "请先检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        final DatePickDialog datePickDialog = new DatePickDialog(this.activity, false, 1);
        datePickDialog.show();
        // The listener is attached after show(), and HumanMonthSelectListener is given this object
        // so it can reach the activity through its field.
        datePickDialog.setListener(new HumanMonthSelectListener(this));
    }
}
