/*
 * Finishes the state screen without setting a result or uploading, then applies the exit
 * transition.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class StateCancelListener implements View.OnClickListener
{
	final AlarmSetState owner;

	StateCancelListener(AlarmSetState owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		owner.finish();
		ActivityTransitions.applyExitTransition(owner);
	}
}
