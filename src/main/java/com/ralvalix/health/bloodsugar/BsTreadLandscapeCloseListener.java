/*
 * Closes the BsTreadLandscape chart screen on click and applies the exit transition rather than
 * the scale one used by the picker screens.
 */
package com.ralvalix.health.bloodsugar;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BsTreadLandscapeCloseListener implements View.OnClickListener {

	final BsTreadLandscape activity;

	BsTreadLandscapeCloseListener(BsTreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		ActivityTransitions.applyExitTransition(activity);
	}

}
