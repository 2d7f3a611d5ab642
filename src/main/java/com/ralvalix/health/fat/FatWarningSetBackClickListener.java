/*
 * Closes the FatWarningSetView activity when tapped, then applies the shared exit transition.
 */
package com.ralvalix.health.fat;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class FatWarningSetBackClickListener implements View.OnClickListener {
    final FatWarningSetView activity;
    
    FatWarningSetBackClickListener(final FatWarningSetView view) {
        this.activity = view;
    }
    
    @Override
    public final void onClick(final View v) {
        activity.finish();
        ActivityTransitions.applyExitTransition(activity);
    }
}
