/*
 * Sync button handler: without a network connection it shows a short toast and stops. Otherwise it
 * opens a month-picking DatePickDialog whose callback loads the chosen month into
 * FatTreadLandscape.
 */
package com.ralvalix.health.fat;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class FatTreadLandscapeSyncClickListener implements View.OnClickListener {
    final FatTreadLandscape activity;
    
    FatTreadLandscapeSyncClickListener(final FatTreadLandscape activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, "\u8bf7\u5148\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
            return;
        }
        final DatePickDialog dp = new DatePickDialog(activity, false, 1);
        dp.show();
        dp.setListener(new FatTreadLandscapeDialogCallback(this));
    }
}
