/*
 * Reports the outcome of a birthday upload from user info. A result of CONNECT_600 shows a toast,
 * and so does a failed upload. Any other result is silent.
 */
package com.ralvalix.leftmenu.usercenter;

import android.widget.Toast;

import com.ralvalix.leftmenu.usercenter.userinfo.UpdateListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class UserInfoUploadCallback implements UpdateListener {
	final UserInfo userInfo;
	UserInfoUploadCallback(UserInfo userinfo){
		userInfo=userinfo;
	}
	@Override
	public final void onResult(CONNECTSTATE state) {
		if (state != CONNECTSTATE.CONNECT_200
				&& state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(userInfo, "出生日期修改失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public final void onFailure() {
		Toast.makeText(userInfo, "出生日期上传失败,请重新上传",
				Toast.LENGTH_SHORT).show();
	}
}
