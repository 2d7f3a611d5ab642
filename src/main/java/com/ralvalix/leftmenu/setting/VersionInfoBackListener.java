/*
 * Back button handler for VersionInfo: it finishes the activity and applies the shared exit
 * transition.
 */
package com.ralvalix.leftmenu.setting;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class VersionInfoBackListener implements View.OnClickListener {
	final VersionInfo activity;

	VersionInfoBackListener(final VersionInfo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.finish();
		ActivityTransitions.applyExitTransition(this.activity);
	}
}
