/*
 * Closes the user-info screen when the close view is tapped, by finishing it and applying the
 * shared exit transition.
 */
package com.ralvalix.leftmenu.usercenter;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class UserInfoCloseClickListener implements View.OnClickListener {
	final UserInfo userInfo;
	UserInfoCloseClickListener(UserInfo userinfo){
		userInfo=userinfo;
	}
	@Override
	public final void onClick(View v) {
		userInfo.finish();
		ActivityTransitions.applyExitTransition(userInfo);
	}
}
