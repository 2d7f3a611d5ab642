/*
 * Back button handler for Setting: it finishes the activity and applies the shared exit
 * transition.
 */
package com.ralvalix.leftmenu.setting;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class SettingBackListener implements View.OnClickListener {
	final Setting activity;

	SettingBackListener(final Setting activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.finish();
		ActivityTransitions.applyExitTransition(this.activity);
	}
}
