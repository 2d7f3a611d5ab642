/*
 * Closes the blood-sugar warning settings screen and then applies the exit transition. No result
 * is set, so a caller that started it for a result gets RESULT_CANCELED.
 */
package com.ralvalix.health.bloodsugar;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BsWarningSetCloseListener implements View.OnClickListener {

	final BsWarningSetView owner;

	BsWarningSetCloseListener(BsWarningSetView paramBsWarningSetView) {
		owner = paramBsWarningSetView;
	}

	@Override
	public final void onClick(View paramView) {
		owner.finish();
		ActivityTransitions.applyExitTransition(owner);
	}
}
