/*
 * Saves the tracking settings from the WarningTrack screen when a network connection is present.
 * It returns the tracking flag and the chosen interval to the caller as result extras, closes the
 * screen and then calls WarningTrack.saveTrackSetting. When offline, it only shows a toast and the
 * screen stays open.
 */
package com.ralvalix.health.warning;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;

final class TrackSaveClickListener implements View.OnClickListener {

    final WarningTrack warningTrack;

    TrackSaveClickListener(WarningTrack warningTrack) {
        this.warningTrack = warningTrack;
    }

    @Override
    public final void onClick(View v) {
        if (!NetworkUtils.isNetworkConnected(warningTrack)) {
            Toast.makeText(warningTrack, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            // The boolean tracking state is sent as the int 1 or 0.
            if (warningTrack.tracking)
                bundle.putInt(WarningTrack.EXTRA_KEY_TRACK_FLAG, 1);
            else
                bundle.putInt(WarningTrack.EXTRA_KEY_TRACK_FLAG, 0);
            bundle.putString(WarningTrack.EXTRA_KEY_TRACK_TIME, warningTrack.trackInterval);
            // The result is set before finish so that the caller receives it, and
            // WarningTrack.trackFlag is used as the result code.
            warningTrack.setResult(WarningTrack.trackFlag, warningTrack.getIntent().putExtras(bundle));
            warningTrack.finish();
            ActivityTransitions.applyExitTransition(warningTrack);
            WarningTrack.saveTrackSetting(warningTrack);
        }
    }

}
