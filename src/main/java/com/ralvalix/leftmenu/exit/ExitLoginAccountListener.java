/*
 * Click handler for the account row: shows its icon and label as active, finishes ExitLogin, then
 * starts AccountList with the enter transition.
 */
package com.ralvalix.leftmenu.exit;

import android.view.View;

import com.ralvalix.clez.AccountList;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class ExitLoginAccountListener implements View.OnClickListener{
	final ExitLogin login;

	ExitLoginAccountListener(final ExitLogin exitLogin) {
		this.login = exitLogin;
	}
	
	@Override
	public final void onClick(View view) {
		login.accountIcon.setImageResource(R.drawable.account_active);
		login.accountLabel.setTextColor(ExitLogin.highlightColor);
		login.finish();
		ActivityStarter.startActivity(login, AccountList.class);
		ActivityTransitions.applyEnterTransition(login);
	}
	
}
