/*
 * Closes the warning-settings screen on click, then applies the shared exit transition to it, as
 * BackClickListener does for the chart.
 */
package com.ralvalix.health.chol;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class WarningBackClickListener implements View.OnClickListener {

	final CholWarningSetView view;

	WarningBackClickListener(CholWarningSetView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.finish();
		ActivityTransitions.applyExitTransition(view);
	}

}
