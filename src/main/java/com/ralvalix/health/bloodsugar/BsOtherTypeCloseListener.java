/*
 * Finishes the BsOtherType activity on click without calling setResult, then applies the scale
 * transition from ActivityTransitions.
 */
package com.ralvalix.health.bloodsugar;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BsOtherTypeCloseListener implements View.OnClickListener {

	final BsOtherType activity;

	BsOtherTypeCloseListener(BsOtherType activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		ActivityTransitions.applyScaleTransition(activity);
	}

}
