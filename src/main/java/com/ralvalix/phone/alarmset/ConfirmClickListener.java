/*
 * On click, opens the time picker dialog of the alarm edit screen through showTimeDialog.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    final AlarmSetContent activity;

    ConfirmClickListener(AlarmSetContent activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showTimeDialog();
    }

}
