/*
 * Closes the landscape sleep screen on click, finishing the activity first and then applying the
 * shared exit transition to it.
 */
package com.ralvalix.health.sleep;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class FinishClickListener implements View.OnClickListener {
	final SleepThreadLandscape activity;

	FinishClickListener(SleepThreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		
		ActivityTransitions.applyExitTransition(activity);
	}

}
