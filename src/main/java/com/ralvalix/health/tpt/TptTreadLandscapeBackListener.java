/*
 * Closes the landscape trend activity when its back control is clicked, then applies the exit
 * transition to that same activity.
 */
package com.ralvalix.health.tpt;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class TptTreadLandscapeBackListener implements View.OnClickListener {
	final TptTreadLandscape landscape;

	TptTreadLandscapeBackListener(TptTreadLandscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public final void onClick(View v) {
		landscape.finish();
		ActivityTransitions.applyExitTransition(landscape);
	}
}
