/*
 * Handles the reply to a change-password request started by ChangePwd. Every outcome dismisses the
 * loading dialog. Only the reply text "200" saves the new password and the account, then closes
 * the screen.
 */
package com.ralvalix.leftmenu.usercenter;

import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ActivityTransitions;

final class ChangePwdResultCallback implements NozzleCallback {
	final ChangePwd changePwd;
	private final String newPwd;
	private final String newPwdHash;

	/**
	 * Keeps the plain new password and its hash so that a success can save both.
	 */
	ChangePwdResultCallback(ChangePwd pwd, String newPassword, String newPasswordHash) {
		changePwd = pwd;
		newPwd = newPassword;
		newPwdHash = newPasswordHash;
	}

	@Override
	public final void onError() {
		Toast.makeText(changePwd, "密码修改失败", Toast.LENGTH_SHORT).show();
		changePwd.loadingDialog.dismissDialog();
	}

	@Override
	public final void onResponse(TextListData textListData) {
		changePwd.loadingDialog.dismissDialog();
		String result = textListData.getText();
		// A code other than "200" or "600" only closes the loading dialog and shows no toast.
		if (result.equals("200")) {
			Toast.makeText(changePwd, "密码修改成功", Toast.LENGTH_SHORT).show();
			ChangePwd.savePassword(changePwd, newPwd, newPwdHash);
			ChangePwd.saveAccount(changePwd, AppConfig.user);
			changePwd.finish();
			ActivityTransitions.applyExitTransition(changePwd);
		} else if (result.equals("600")) {
			Toast.makeText(changePwd, "密码修改失败", Toast.LENGTH_SHORT).show();
		}
	}

}
