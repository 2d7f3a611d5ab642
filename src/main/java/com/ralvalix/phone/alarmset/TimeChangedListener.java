/*
 * Copies each picker change into the edit screen's hour and minute fields, which
 * TimeConfirmClickListener later formats; the time text is not changed here.
 */
package com.ralvalix.phone.alarmset;

import android.widget.TimePicker;

final class TimeChangedListener implements TimePicker.OnTimeChangedListener {

    final AlarmSetContent activity;

    TimeChangedListener(AlarmSetContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeChanged(TimePicker view, int hour, int minute) {
        activity.hour = hour;
        activity.minute = minute;
    }
}
