/*
 * Click handler that opens the landscape step view through StepTreadLandscape.launch, handing it
 * the host's current step data list.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.step.StepTreadLandscape;

final class StepTreadLandscapeListener implements View.OnClickListener
{
	final StepThread stepThread;
	StepTreadLandscapeListener(StepThread s) {
		this.stepThread=s;
	}

	@Override
	public final void onClick(View v)
	{
		StepTreadLandscape.launch(stepThread,stepThread.dataList);
	}

}
