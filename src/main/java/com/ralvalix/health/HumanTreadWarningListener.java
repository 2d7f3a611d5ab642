/*
 * Click handler for the warning settings entry. It opens login or the warning setup screen
 * depending on whether the current user has an id, then plays the enter transition.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.human.HumanWarningSetView;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class HumanTreadWarningListener implements View.OnClickListener
{
	final HumanTread humanThread;
	HumanTreadWarningListener(HumanTread h) {
		this.humanThread=h;
	}

	@Override
	public final void onClick(View v)
	{
		// Login opens only when there is no user info; otherwise the warning screen opens.
		if (null == AppConfig.user.getUserId()) {
			ActivityStarter.startActivity(humanThread, Login.class);
		} else {
			ActivityStarter.startActivity(humanThread,
					HumanWarningSetView.class);
		}
		// Placed after both startActivity calls, so either destination animates the same way.
		ActivityTransitions.applyEnterTransition(humanThread);
	}

}
