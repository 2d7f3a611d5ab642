/*
 * Handles the close button of the UA warning setting view by finishing the view and then applying
 * the shared exit transition.
 */
package com.ralvalix.health.ua;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class UaWarningSetCloseListener implements android.view.View.OnClickListener {


    final UaWarningSetView view;

    UaWarningSetCloseListener(UaWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        this.view.finish();
        ActivityTransitions.applyExitTransition(this.view);
    }
}
