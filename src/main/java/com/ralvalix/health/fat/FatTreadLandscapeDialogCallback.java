package com.ralvalix.health.fat;

import com.ralvalix.health.ResultCallback;

/**
 * Passes the year and month picked in the dialog to FatTreadLandscape.loadMonthData, using the click
 * listener's activity.
 */
final class FatTreadLandscapeDialogCallback implements ResultCallback {
    final FatTreadLandscapeSyncClickListener parent;
    
    FatTreadLandscapeDialogCallback(final FatTreadLandscapeSyncClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onValuesPicked(final String year, final String month) {
        FatTreadLandscape.loadMonthData(parent.activity, year, month);
    }
}
