/*
 * Closes the landscape trend activity and then applies the exit transition. No result is set, so a
 * caller that started it for a result gets RESULT_CANCELED.
 */
package com.ralvalix.health.bloodpressure;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class TreadLandscapeCloseListener implements View.OnClickListener {

	final BpTreadLandscape owner;

	TreadLandscapeCloseListener(BpTreadLandscape paramBpTreadLandscape) {
		owner = paramBpTreadLandscape;
	}

	@Override
	public final void onClick(View paramView) {
		owner.finish();
		ActivityTransitions.applyExitTransition(owner);
	}
}
