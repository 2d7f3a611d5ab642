/*
 * Closes the StepTreadLandscape activity on a click, then asks ActivityTransitions for its exit
 * animation for that activity.
 */
package com.ralvalix.health.step;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class StepTreadLandscapeBackListener implements View.OnClickListener {

	final StepTreadLandscape activity;

	StepTreadLandscapeBackListener(StepTreadLandscape landscape) {
		this.activity = landscape;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		ActivityTransitions.applyExitTransition(activity);
	}
}
