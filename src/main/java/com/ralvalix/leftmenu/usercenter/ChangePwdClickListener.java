/*
 * Validates the change-password form and, if every check passes, starts the server request through
 * ChangePwd. The click reads the three fields of the shared ChangePwd activity and hashes the old
 * and new entries. It then tests them in a fixed order, showing a toast for the first failure only
 * and stopping there.
 */
package com.ralvalix.leftmenu.usercenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.Md5Utils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

final class ChangePwdClickListener implements View.OnClickListener {
	final ChangePwd changePwd;

	ChangePwdClickListener(final ChangePwd changePwd) {
		this.changePwd = changePwd;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public final void onClick(View v) {
		String source;
		String target;
		String confirm;
		String oldPwd;
		String newPwd;

		source = changePwd.oldPwdEdit.getText().toString();
		target = changePwd.newPwdEdit.getText().toString();
		confirm = changePwd.confirmPwdEdit.getText().toString();

		// Both hashes are upper-cased so they can be compared with the stored password, which must
		// be in the same upper-case MD5 form for the old-password check to pass.
		oldPwd = Md5Utils.md5(source).toUpperCase();
		newPwd = Md5Utils.md5(target).toUpperCase();

		if (StringUtils.isBlank(source) || StringUtils.isBlank(target)
				|| StringUtils.isBlank(confirm)) {
			Toast.makeText(changePwd, "密码都不能为空", Toast.LENGTH_SHORT).show();
		} else if (null != AppConfig.user.getPassword()
				&& !AppConfig.user.getPassword().equals(oldPwd)) {
			// The old-password check is skipped when no password is stored for the user.
			Toast.makeText(changePwd, "输入的旧密码有错误", Toast.LENGTH_SHORT).show();
		} else if (!target.equals(confirm)) {
			Toast.makeText(changePwd, "输入的新密码不相同", Toast.LENGTH_SHORT).show();
		} else if (!NetworkUtils.isNetworkConnected(changePwd)) {
			Toast.makeText(changePwd, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
		} else {
			// The plain new password and its hash are both passed on, because a successful reply
			// saves both.
			ChangePwd.requestChangePwd(changePwd, target, newPwd);
		}
	}
}
