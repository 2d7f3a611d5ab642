/*
 * Dismisses the dialog it is attached to and changes nothing else; the stored UserInfo is never
 * read.
 */
package com.ralvalix.leftmenu.usercenter;

import android.content.DialogInterface;

final class UserInfoDismissDialogListener implements DialogInterface.OnClickListener {
	final UserInfo userInfo;
	UserInfoDismissDialogListener(UserInfo userinfo){
		userInfo=userinfo;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
