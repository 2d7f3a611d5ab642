/*
 * Closes the mode screen when clicked and then applies the shared exit transition to it.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class CloseClickListener implements View.OnClickListener {
    final AlarmSetMode activity;

    CloseClickListener(AlarmSetMode activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        ActivityTransitions.applyExitTransition(activity);
    }
}
