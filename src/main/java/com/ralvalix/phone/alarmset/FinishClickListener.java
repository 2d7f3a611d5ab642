/*
 * Leaves the edit screen without saving. It hides the soft keyboard first, then finishes the
 * screen and applies the shared exit transition.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class FinishClickListener implements View.OnClickListener {

    final AlarmSetContent activity;

    FinishClickListener(AlarmSetContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideSoftInput();
        activity.finish();
        ActivityTransitions.applyExitTransition(activity);
    }
}
