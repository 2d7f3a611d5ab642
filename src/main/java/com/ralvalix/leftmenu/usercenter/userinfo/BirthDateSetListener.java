/*
 * When the dialog's button is pressed, writes the date picker's value into the birth input as
 * year-month-day and closes the dialog.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.content.DialogInterface;

final class BirthDateSetListener implements DialogInterface.OnClickListener {

	final UserBirth userBirth;

	BirthDateSetListener(UserBirth userBirth) {
		this.userBirth = userBirth;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// getMonth is zero-based, hence the +1; parts are not zero-padded, so 5 March 1990 becomes
		// 1990-3-5.
		String date = userBirth.datePicker.getYear() + "-"
				+ (userBirth.datePicker.getMonth() + 1) + "-"
				+ userBirth.datePicker.getDayOfMonth();
		userBirth.birthInput.setText(date);
		dialog.dismiss();
	}
}
