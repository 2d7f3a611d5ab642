/*
 * Closes the repeat-mode chooser without setting a result, so the caller receives a null data
 * intent. It then applies the scale transition.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class ModeCloseListener implements View.OnClickListener
{
    final AlarmSetModeCh owner;
    
    ModeCloseListener(AlarmSetModeCh owner)
    {
        this.owner = owner;
    }
    public final void onClick(View v)
    {
        owner.finish();
        ActivityTransitions.applyScaleTransition(owner);
    }
}
