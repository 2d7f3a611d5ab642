/*
 * Opens the BsOtherTypeLandscape type picker from the chart screen, passing 0 to
 * BsOtherTypeLandscape.open.
 */
package com.ralvalix.health.bloodsugar;

import android.view.View;

final class BsTreadLandscapeOptionListener implements View.OnClickListener {

	final BsTreadLandscape activity;

	BsTreadLandscapeOptionListener(BsTreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BsOtherTypeLandscape.open(activity, 0);
	}

}
