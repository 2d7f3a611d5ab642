/*
 * Writes the picked time into the edit screen's time text as zero-padded "HH:MM" and then closes
 * the dialog.
 */
package com.ralvalix.phone.alarmset;

import android.content.DialogInterface;

final class TimeConfirmClickListener implements DialogInterface.OnClickListener {

    final AlarmSetContent activity;

    TimeConfirmClickListener(AlarmSetContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uses the same padding as fillClockData: hour 7 and minute 30 give "07:30", while hour 12
        // and minute 45 give "12:45".
        String h = activity.hour < 10 ? ("0" + activity.hour) : activity.hour + "";
        String m = activity.minute < 10 ? ("0" + activity.minute) : activity.minute + "";
        activity.timeText.setText(h + ":" + m);
        dialog.dismiss();
    }
}
