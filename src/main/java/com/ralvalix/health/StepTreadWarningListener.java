/*
 * Click handler for step warnings: opens login when the current user has no id, otherwise the step
 * warning setup screen, and applies the enter transition in either case.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.step.StepWarningSetView;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class StepTreadWarningListener implements View.OnClickListener
{
	final StepThread stepThread;
	StepTreadWarningListener(StepThread w)
	{
		this.stepThread=w;
	}

	@Override
	public final void onClick(View v)
	{
		// Login opens only when there is no user info; otherwise the warning screen opens.
		if (null == AppConfig.user.getUserId()) {
			ActivityStarter.startActivity(stepThread, Login.class);
		} else {
			ActivityStarter.startActivity(stepThread, StepWarningSetView.class);
		}
		ActivityTransitions.applyEnterTransition(stepThread);
	}

}
