/*
 * Closes the sync screen when the close view is tapped, by finishing the activity and then
 * applying the shared exit transition.
 */
package com.ralvalix.leftmenu.usercenter;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class OneSynCloseClickListener implements View.OnClickListener {
	final OneSyn oneSyn;

	OneSynCloseClickListener(OneSyn syn) {
		oneSyn = syn;
	}

	@Override
	public final void onClick(View v) {
		oneSyn.finish();
		ActivityTransitions.applyExitTransition(oneSyn);
	}

}
