/*
 * Selects mode 1 on the repeat-mode choice screen when its second option is clicked.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

final class ModeChoiceSecondClickListener implements View.OnClickListener {

    final AlarmSetModeCh activity;

    ModeChoiceSecondClickListener(AlarmSetModeCh activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectMode(1);
    }
}
