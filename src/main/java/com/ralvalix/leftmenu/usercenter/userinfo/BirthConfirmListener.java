/*
 * Validates the typed birth date and, if it passes, returns it to the launching screen, closes
 * this one and uploads it.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

import java.io.UnsupportedEncodingException;

final class BirthConfirmListener implements View.OnClickListener {
	final UserBirth userBirth;

	BirthConfirmListener(UserBirth userBirth) {
		this.userBirth = userBirth;
	}

	@Override
	public final void onClick(View v) {
		String birth = userBirth.birthInput.getText().toString();

		// A blank entry shows a toast and stops here, so nothing is returned or uploaded.
		if (StringUtils.isBlank(birth)) {
			Toast.makeText(userBirth, "请输入有效出生日期", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// An unchanged date is refused with a toast, so saving the same value never reaches the
		// server; the null check covers a user with no stored birth date.
		if (AppConfig.user.getBirth() != null&&AppConfig.user.getBirth().equals(birth)) {
			Toast.makeText(userBirth, "请修改出生日期", Toast.LENGTH_SHORT).show();
			return;
		}

		// Checked before setResult, so an offline attempt leaves the screen open and the entry
		// still in place.
		if (!NetworkUtils.isNetworkConnected(userBirth)) {
			Toast.makeText(userBirth, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
			return;
		}

		// The date goes back under UserBirth.extraKey, added to this screen's own launch intent.
		Bundle bundle = new Bundle();
		bundle.putString(UserBirth.extraKey, birth);
		userBirth.setResult(UserBirth.resultCode,
				userBirth.getIntent().putExtras(bundle));
		// 结束后关闭此Activity
		userBirth.finish();
		// The upload starts after finish; an encoding failure is only printed.
		try {
			UserBirth.uploadBirth(userBirth,birth);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
