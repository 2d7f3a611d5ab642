/*
 * Closes the birth-date dialog when its button is pressed and leaves the birth input unchanged.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.content.DialogInterface;

final class BirthDialogDismissListener implements DialogInterface.OnClickListener {

	final UserBirth userBirth;

	BirthDialogDismissListener(UserBirth userBirth) {
		this.userBirth = userBirth;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
