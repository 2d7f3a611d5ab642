/*
 * Closes the landscape chart activity on click, calling finish first and then applying the shared
 * exit transition to that same activity.
 */
package com.ralvalix.health.chol;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BackClickListener implements View.OnClickListener {

	final CholTreadLandscape activity;

	BackClickListener(CholTreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		ActivityTransitions.applyExitTransition(activity);
	}

}
