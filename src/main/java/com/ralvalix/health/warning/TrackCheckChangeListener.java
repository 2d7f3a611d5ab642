/*
 * Keeps WarningTrack's tracking flag and the HealthEntry of the switch row in step with the on/off
 * switch in the tracking list. TrackListAdapter creates a new one each time it binds row 0.
 */
package com.ralvalix.health.warning;

import android.widget.CompoundButton;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.model.HealthEntry;

final class TrackCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final WarningTrack warningTrack;

    private int position;

    public TrackCheckChangeListener(WarningTrack warningTrack, int position) {
        this.warningTrack = warningTrack;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tracking flag gates TrackItemClickListener and decides the flag that
        // TrackSaveClickListener returns. The entry value of 1 or 0 is what getView reads to
        // redraw the switch.
        warningTrack.tracking = isChecked;
        HealthEntry entry = warningTrack.items.get(position);
        if (isChecked) {
            entry.setValue(1);
        } else {
            entry.setValue(0);
        }
        String tag = WarningTrack.TAG;
        String message = "check Changed click checked:" + isChecked;
        boolean logEnabled = AppConfig.logEnabled;
    }

}
