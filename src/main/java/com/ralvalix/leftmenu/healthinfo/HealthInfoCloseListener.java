/*
 * Click handler for the close label of the article list; finishes HealthInfoActitivty and applies
 * the exit transition.
 */
package com.ralvalix.leftmenu.healthinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class HealthInfoCloseListener implements View.OnClickListener{
	final HealthInfoActitivty activity;

	HealthInfoCloseListener(final HealthInfoActitivty activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
		ActivityTransitions.applyExitTransition(activity);
	}
	
}
