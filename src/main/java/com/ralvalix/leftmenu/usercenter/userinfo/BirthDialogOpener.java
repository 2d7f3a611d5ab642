/*
 * When the bound view is clicked, opens the birth-date picker dialog by calling
 * UserBirth.showDialog with the owning screen.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.config.AppConfig;

final class BirthDialogOpener implements View.OnClickListener {
	final UserBirth userBirth;

	BirthDialogOpener(UserBirth userBirth) {
		this.userBirth = userBirth;
	}

	@Override
	public final void onClick(View v) {
		boolean logEnabled = AppConfig.logEnabled;
		UserBirth.showDialog(userBirth);
	}
}
