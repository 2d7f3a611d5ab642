/*
 * Closes the landscape trend activity on click, calling finish() first and then applying the
 * shared exit transition to it.
 */
package com.ralvalix.health.human;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class FinishClickListener implements View.OnClickListener
{
    final HumanTreadLandscape activity;
    
    FinishClickListener(final HumanTreadLandscape activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
        ActivityTransitions.applyExitTransition(this.activity);
    }
}
