/*
 * Back-button handler for BsTread that finishes the activity and then applies the exit transition
 * from ActivityTransitions.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BsTreadBackClickListener implements View.OnClickListener {
    final BsTread tread;

    BsTreadBackClickListener(BsTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onClick(View view) {
        tread.finish();
        ActivityTransitions.applyExitTransition(tread);
    }
}
