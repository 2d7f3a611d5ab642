/*
 * Finishes BsOtherTypeLandscape without picking a type: unlike the picker listeners, no result
 * code or extra is set here, and the scale transition follows.
 */
package com.ralvalix.health.bloodsugar;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BsOtherTypeLandscapeCloseListener implements View.OnClickListener {

	final BsOtherTypeLandscape activity;

	BsOtherTypeLandscapeCloseListener(BsOtherTypeLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		ActivityTransitions.applyScaleTransition(activity);
	}

}
