/*
 * Handles the back control on the landscape chart screen: it finishes the activity, then applies
 * the shared exit transition.
 */
package com.ralvalix.health.ua;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BackClickListener implements View.OnClickListener {

	final UaTreadLandscape activity;

	BackClickListener(UaTreadLandscape activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
		ActivityTransitions.applyExitTransition(activity);
	}

}
