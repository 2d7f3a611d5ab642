package com.ralvalix.phone.contact;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BackClickListener implements
		View.OnClickListener
{

	final ContactInfo activity;

	BackClickListener(ContactInfo activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Runs hideKeyboard first, the same step SaveClickListener takes before checking input.
		ContactInfo.hideKeyboard(activity);
		activity.finish();
		ActivityTransitions
				.applyExitTransition(activity);
	}
}
