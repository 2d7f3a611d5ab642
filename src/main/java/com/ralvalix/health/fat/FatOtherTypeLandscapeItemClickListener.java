/*
 * Returns the tapped position as FatOtherTypeLandscape's result code, with an "item" extra of "0"
 * added to the activity's intent, then finishes the activity with a scale transition.
 */
package com.ralvalix.health.fat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;

final class FatOtherTypeLandscapeItemClickListener implements AdapterView.OnItemClickListener {
    final FatOtherTypeLandscape activity;
    
    FatOtherTypeLandscapeItemClickListener(final FatOtherTypeLandscape activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> arg0,
    					final View view, final int position, final long id) {
        final String pageName = activity.pageName;
        final String message = "click..position:" + position;
        if (AppConfig.logEnabled) {
        }
        final Bundle bundle = new Bundle();
        bundle.putString("item", "0");
        // Position 0 yields result code 0, the same value as Activity.RESULT_CANCELED, so the
        // caller must read the code as a position.
        activity.setResult(position, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityTransitions.applyScaleTransition(activity);
    }
}
