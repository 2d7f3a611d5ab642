/*
 * Click handler for the back control of a HumanWarningSetView: it finishes that activity first,
 * then applies the shared exit transition to it.
 */
package com.ralvalix.health.human;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class HumanBackClickListener implements View.OnClickListener {
    final HumanWarningSetView view;

    HumanBackClickListener(HumanWarningSetView owner) {
        this.view = owner;
    }

    @Override
    public void onClick(View v) {
        this.view.finish();
        ActivityTransitions.applyExitTransition(this.view);
    }
}
