/*
 * Closes the owning HealthWarningSet activity on click, then applies the shared exit transition to
 * that same activity.
 */
package com.ralvalix.health.warnset;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class ExitClickListener implements View.OnClickListener {
	final HealthWarningSet owner;

	ExitClickListener(HealthWarningSet out) {
		owner=out;
	}

	@Override
	public final void onClick(View v) {
		owner.finish();
		ActivityTransitions.applyExitTransition(owner);
	}

}
