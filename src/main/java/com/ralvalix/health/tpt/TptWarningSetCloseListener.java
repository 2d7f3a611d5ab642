/*
 * Closes the warning-settings activity when its close control is clicked, then applies the exit
 * transition to that same activity.
 */
package com.ralvalix.health.tpt;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class TptWarningSetCloseListener implements View.OnClickListener {
	final TptWarningSetView warningSetView;

	TptWarningSetCloseListener(TptWarningSetView warningSetView) {
		this.warningSetView = warningSetView;
	}

	@Override
	public final void onClick(View v) {
		warningSetView.finish();
		ActivityTransitions.applyExitTransition(warningSetView);
	}
}
