/*
 * On click, opens the warning-setting screen when AppConfig.user has a user id and the Login
 * screen when it does not. In both cases it then applies the enter transition to the current
 * screen.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.ua.UaWarningSetView;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

// 跳转页面设置尿酸预警值
final class UaClickListener implements View.OnClickListener {
	final UaThread thread;

	UaClickListener(UaThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View paramView) {
		// A null user id leads to Login.
		if (null == AppConfig.user.getUserId())
			ActivityStarter.startActivity(thread,Login.class);
		else
			ActivityStarter.startActivity(thread,UaWarningSetView.class);
		ActivityTransitions.applyEnterTransition(thread);
	}
}
