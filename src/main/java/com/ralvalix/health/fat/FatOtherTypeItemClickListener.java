/*
 * Reports the tapped list position back to the caller as FatOtherType's result code. It first adds
 * an "item" extra of "0" to the activity's own intent, then finishes the activity with a scale
 * transition.
 */
package com.ralvalix.health.fat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;

final class FatOtherTypeItemClickListener implements AdapterView.OnItemClickListener {
    final FatOtherType activity;
    
    FatOtherTypeItemClickListener(final FatOtherType activity) {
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
        // The result code is the position itself, so position 0 has the same value as
        // Activity.RESULT_CANCELED, and the caller must read the code as a position.
        activity.setResult(position, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityTransitions.applyScaleTransition(activity);
    }
}
