/*
 * Closes the landscape type picker without calling setResult, so the caller gets RESULT_CANCELED
 * with null data. The scale transition is applied after finish.
 */
package com.ralvalix.health.bloodpressure;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class LandscapeCloseListener implements View.OnClickListener {

	final BpOtherTypeLandscape owner;

	LandscapeCloseListener(BpOtherTypeLandscape paramBpOtherTypeLandscape) {
		owner = paramBpOtherTypeLandscape;
	}

	@Override
	public final void onClick(View paramView) {
		owner.finish();
		ActivityTransitions.applyScaleTransition(owner);
	}
}
