/*
 * Reports warning-set upload results by toast: a failure message on a connection error or
 * CONNECT_600, silence on CONNECT_200, and no reaction to any other state.
 */
package com.ralvalix.health.chol;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class UploadResultListener implements WarningSetCallback {

	final CholWarningSetView view;

	UploadResultListener(CholWarningSetView view) {
		this.view = view;
	}

	@Override
	public final void onConnectError() {
		Toast.makeText(view, "上传失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(CONNECTSTATE connectState) {
		if (connectState == CONNECTSTATE.CONNECT_200) {
			// 上传成功时不提示
		} else if (connectState == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(view, "上传失败", Toast.LENGTH_SHORT).show();
		}
	}

}
