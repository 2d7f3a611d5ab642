/*
 * Returns mode 2 as the chooser's result; the alarm screens show mode 2 with the workday label.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

final class ModeSelectListener implements View.OnClickListener
{
    final AlarmSetModeCh owner;
    
    ModeSelectListener(AlarmSetModeCh owner)
    {
        this.owner = owner;
    }
    public final void onClick(View v)
    {
        owner.selectMode(2);
    }
}
