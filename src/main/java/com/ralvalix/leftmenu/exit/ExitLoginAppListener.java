/*
 * Click handler for the app row: shows the app icon and label as active, finishes ExitLogin and
 * opens the ExitApp screen with the enter transition.
 */
package com.ralvalix.leftmenu.exit;

import android.view.View;

import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class ExitLoginAppListener implements View.OnClickListener{
	final ExitLogin login;

	ExitLoginAppListener(final ExitLogin exitLogin) {
		this.login = exitLogin;
	}
	
	@Override
	public final void onClick(View view) {
		login.appIcon.setImageResource(R.drawable.app_active);
		login.appLabel.setTextColor(ExitLogin.highlightColor);
		login.finish();
		ActivityStarter.startActivity(login, ExitApp.class);
		ActivityTransitions.applyEnterTransition(login);
	}
	
}
