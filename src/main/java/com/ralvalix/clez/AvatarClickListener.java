/*
 * Handles taps on the left-menu avatar. Both paths post a menu refresh on the activity's handler
 * 100 ms later, then open Login when the user has no id, or UserInfo otherwise.
 */
package com.ralvalix.clez;

import android.content.Intent;
import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.usercenter.UserInfo;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class AvatarClickListener implements View.OnClickListener {
	final MainMenuFragment activity;

	AvatarClickListener(final MainMenuFragment activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (null == AppConfig.user.getUserId()) {
			activity.handler.postDelayed(new MenuRefreshTask2(activity), 100);
			ActivityStarter.startActivity(activity, Login.class);
		} else {
			activity.handler.postDelayed(new MenuRefreshTask2(activity), 100);
			Intent intent = new Intent(activity, UserInfo.class);
			// Request code 1 sends the result back to MainMenuFragment.onActivityResult, which
			// reloads the avatar.
			activity.startActivityForResult(intent, 1);
			ActivityTransitions.applyFadeTransition(activity);
		}
	}
}
