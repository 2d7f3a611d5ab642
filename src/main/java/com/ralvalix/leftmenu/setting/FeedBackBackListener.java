/*
 * Back button handler for FeedBack: it finishes the activity and then applies the shared exit
 * transition.
 */
package com.ralvalix.leftmenu.setting;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class FeedBackBackListener implements View.OnClickListener {
	final FeedBack activity;

	FeedBackBackListener(final FeedBack activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.finish();
		ActivityTransitions.applyExitTransition(this.activity);
	}
}
