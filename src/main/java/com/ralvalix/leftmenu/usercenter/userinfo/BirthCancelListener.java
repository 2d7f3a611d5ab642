/*
 * Closes the birth-date screen when cancel is clicked, without setting a result, then applies the
 * exit transition to that screen.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BirthCancelListener implements View.OnClickListener {
	final UserBirth userBirth;

	BirthCancelListener(UserBirth userBirth) {
		this.userBirth = userBirth;
	}

	@Override
	public final void onClick(View v) {
		userBirth.finish();
		ActivityTransitions.applyExitTransition(userBirth);
	}
}
