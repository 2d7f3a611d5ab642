/*
 * Click handler for the sleep time setting: opens login when the current user has no id, otherwise
 * the time-set screen, then applies the enter transition.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.sleep.SleepTimeSet;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class SleepTreadSetTimeListener implements View.OnClickListener
{
	final SleepThread sleepThread;
	SleepTreadSetTimeListener(SleepThread s) {
		this.sleepThread=s;
	}

	@Override
	public final void onClick(View v)
	{
		// Login opens when there is no user info; otherwise the time-set screen opens.
		if (null == AppConfig.user.getUserId()) {
			ActivityStarter.startActivity(sleepThread, Login.class);
		} else {
			ActivityStarter
					.startActivity(sleepThread,SleepTimeSet.class);
		}
		// Placed after the if/else, so the transition follows whichever activity was started.
		ActivityTransitions.applyEnterTransition(sleepThread);
	}

}
