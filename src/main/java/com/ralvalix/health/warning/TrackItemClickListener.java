/*
 * Handles taps on the interval rows of the WarningTrack list and keeps exactly one of three
 * tracking intervals selected. While tracking is off, taps are refused with a toast.
 */
package com.ralvalix.health.warning;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.model.HealthEntry;

final class TrackItemClickListener implements AdapterView.OnItemClickListener {

    final WarningTrack warningTrack;

    TrackItemClickListener(WarningTrack warningTrack) {
        this.warningTrack = warningTrack;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!warningTrack.tracking) {
            Toast.makeText(warningTrack, "请先打开轨迹开关", Toast.LENGTH_SHORT).show();
        } else {
            String tag = WarningTrack.TAG;
            String message = "listview click...position: " + position;
            boolean logEnabled = AppConfig.logEnabled;
            // Rows 1 to 3 are taken as the 10, 30 and 60 interval entries, so items must hold at
            // least four entries or these get calls fail.
            HealthEntry ten = warningTrack.items.get(1);
            HealthEntry thirty = warningTrack.items.get(2);
            HealthEntry sixty = warningTrack.items.get(3);
            // Exactly one of the three entries ends with value 1, which getView shows as the only
            // visible tick. Any position other than 1 or 2 selects "60".
            if (1 == position) {
                warningTrack.trackInterval = "10";
                ten.setValue(1);
                thirty.setValue(0);
                sixty.setValue(0);
            } else if (2 == position) {
                warningTrack.trackInterval = "30";
                ten.setValue(0);
                thirty.setValue(1);
                sixty.setValue(0);
            } else {
                warningTrack.trackInterval = "60";
                ten.setValue(0);
                thirty.setValue(0);
                sixty.setValue(1);
            }
            // Makes the list rebind its rows so the new values are drawn.
            warningTrack.adapter.notifyDataSetChanged();
        }
    }

}
