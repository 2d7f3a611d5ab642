/*
 * Closes the WarningTrack screen without setting a result, so nothing is returned or uploaded,
 * then applies the shared exit transition.
 */
package com.ralvalix.health.warning;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class TrackCloseClickListener implements View.OnClickListener {

    final WarningTrack warningTrack;

    TrackCloseClickListener(WarningTrack warningTrack) {
        this.warningTrack = warningTrack;
    }

    @Override
    public final void onClick(View v) {
        warningTrack.finish();
        ActivityTransitions.applyExitTransition(warningTrack);
    }

}
