package com.ralvalix.sdkview;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class PhoneFinishListener implements android.view.View.OnClickListener {
	final PhoneActivity phoneActivity;

	PhoneFinishListener(PhoneActivity phoneactivity) {
		super();
		phoneActivity = phoneactivity;
	}

	public final void onClick(View view) {
		phoneActivity.finish();
		ActivityTransitions.applyExitTransition(phoneActivity);
	}
}
