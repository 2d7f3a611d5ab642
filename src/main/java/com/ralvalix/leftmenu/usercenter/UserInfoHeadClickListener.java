/*
 * Opens the UserHead screen from user info when the head view is tapped, using a fade transition.
 */
package com.ralvalix.leftmenu.usercenter;

import android.content.Intent;
import android.view.View;

import com.ralvalix.leftmenu.usercenter.userinfo.UserHead;
import com.ralvalix.utils.ActivityTransitions;

final class UserInfoHeadClickListener implements View.OnClickListener {
	final UserInfo userInfo;
	UserInfoHeadClickListener(UserInfo userinfo){
		userInfo=userinfo;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(userInfo, UserHead.class);
		// Request code 1 tags the result that comes back to userInfo.
		userInfo.startActivityForResult(intent, 1);
		ActivityTransitions.applyFadeTransition(userInfo);
	}
}
