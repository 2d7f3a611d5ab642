/*
 * Finishes the owning WarningSet activity on click, then applies the shared exit transition to it.
 */
package com.ralvalix.health.warnset;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class WarningSetCloseListener implements View.OnClickListener {
	final WarningSet owner;

	WarningSetCloseListener(WarningSet warningSet) {
		owner=warningSet;
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
		ActivityTransitions.applyExitTransition(owner);
	}

}
