/*
 * Leaves the sleep time settings screen, finishing the activity and then applying the exit
 * transition.
 */
package com.ralvalix.health.sleep;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class TimeSetBackListener implements View.OnClickListener {
	final SleepTimeSet activity;

	TimeSetBackListener(SleepTimeSet activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		ActivityTransitions.applyExitTransition(activity);
	}

}
