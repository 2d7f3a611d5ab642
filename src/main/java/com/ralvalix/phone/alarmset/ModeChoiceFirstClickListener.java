/*
 * Selects mode 0 on the repeat-mode choice screen when its first option is clicked.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

final class ModeChoiceFirstClickListener implements View.OnClickListener {

    final AlarmSetModeCh activity;

    ModeChoiceFirstClickListener(AlarmSetModeCh activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectMode(0);
    }
}
