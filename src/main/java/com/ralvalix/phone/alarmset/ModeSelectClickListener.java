/*
 * Opens the repeat-mode choice screen from the alarm edit screen, passing 1 as the second argument
 * of launch.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

final class ModeSelectClickListener implements View.OnClickListener {

    final AlarmSetContent activity;

    ModeSelectClickListener(AlarmSetContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlarmSetModeCh.launch(activity, 1);
    }
}
