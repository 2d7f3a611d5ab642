/*
 * Back button handler for the landscape heart-rate chart; it finishes the activity, then applies
 * the shared exit transition.
 */
package com.ralvalix.health.heart;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class TreadBackClickListener implements android.view.View.OnClickListener {
    TreadBackClickListener(HeartRateTreadLandscape heartratetreadlandscape) {
        this.landscape = heartratetreadlandscape;
    }

    @Override
    public final void onClick(View view)
    {
        landscape.finish();
        ActivityTransitions.applyExitTransition(landscape);
    }
    final HeartRateTreadLandscape landscape;
}
