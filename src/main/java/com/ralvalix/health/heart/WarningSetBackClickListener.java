/*
 * Back button handler for the heart-rate warning screen; it finishes the activity, then applies
 * the shared exit transition.
 */
package com.ralvalix.health.heart;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class WarningSetBackClickListener implements android.view.View.OnClickListener {
    WarningSetBackClickListener(HeartRateWarningSetView heartratewarningsetview) {
        this.view = heartratewarningsetview;
    }

    @Override
    public final void onClick(View view)
    {
        this.view.finish();
        ActivityTransitions.applyExitTransition(this.view);
    }

    final HeartRateWarningSetView view;
    
}
