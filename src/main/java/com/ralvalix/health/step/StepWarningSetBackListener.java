/*
 * Closes the StepWarningSetView activity on a click and then applies the exit transition from
 * ActivityTransitions to it.
 */
package com.ralvalix.health.step;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class StepWarningSetBackListener implements View.OnClickListener {

	/**
	 * This refer StepWarningSetView
	 */
	final StepWarningSetView activity;

	StepWarningSetBackListener(StepWarningSetView view) {
		this.activity = view;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		ActivityTransitions.applyExitTransition(activity);
	}
}
