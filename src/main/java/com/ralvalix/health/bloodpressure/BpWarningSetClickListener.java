/*
 * Click handler for BpWarningSetView that finishes the screen and then applies the exit transition
 * from ActivityTransitions.
 */
package com.ralvalix.health.bloodpressure;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BpWarningSetClickListener implements View.OnClickListener {
    final BpWarningSetView view;

    BpWarningSetClickListener(BpWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.finish();
        ActivityTransitions.applyExitTransition(view);
    }
}
