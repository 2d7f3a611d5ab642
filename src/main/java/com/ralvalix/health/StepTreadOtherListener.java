/*
 * Click handler that opens the other-type step screen through StepOtherType.launch with the host
 * activity and 0.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.step.StepOtherType;

final class StepTreadOtherListener implements View.OnClickListener
{
   final StepThread stepThread;

	StepTreadOtherListener(StepThread w)
	{
		this.stepThread=w;
	}

	@Override
	public final void onClick(View v)
	{
		StepOtherType.launch(stepThread, 0);
	}

}
