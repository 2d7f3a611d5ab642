/*
 * Opens the sleep type chooser screen from the landscape sleep view, always passing 0 as the
 * second argument.
 */
package com.ralvalix.health.sleep;

import android.view.View;

final class OpenTypeClickListener implements View.OnClickListener {
	final SleepThreadLandscape activity;

	OpenTypeClickListener(SleepThreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SleepOtherTypeLandscape.start(activity, 0);
	}

}
