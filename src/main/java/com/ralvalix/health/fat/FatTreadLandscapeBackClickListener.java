/*
 * Closes FatTreadLandscape when its back control is tapped, then applies the shared exit
 * transition.
 */
package com.ralvalix.health.fat;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class FatTreadLandscapeBackClickListener implements View.OnClickListener {
    final FatTreadLandscape activity;
    
    FatTreadLandscapeBackClickListener(final FatTreadLandscape activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        // 返回
        activity.finish();
        ActivityTransitions.applyExitTransition(activity);
    }
}
