/*
 * When the type control is tapped, opens the landscape type chooser from FatTreadLandscape by
 * passing 0 to FatOtherTypeLandscape.launch.
 */
package com.ralvalix.health.fat;

import android.view.View;

final class FatTreadLandscapeTypeClickListener implements View.OnClickListener {
    final FatTreadLandscape activity;
    
    FatTreadLandscapeTypeClickListener(final FatTreadLandscape activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        FatOtherTypeLandscape.launch(activity, 0);
    }
}
