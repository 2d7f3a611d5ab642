/*
 * Reports failed warning-threshold uploads with an upload-failed toast, either on a connection
 * error or on a CONNECT_600 result. A CONNECT_200 result, or any other state, shows nothing.
 */
package com.ralvalix.health.tpt;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class TptWarningSetUploadCallback implements WarningSetCallback {
	final TptWarningSetView warningSetView;

	TptWarningSetUploadCallback(TptWarningSetView warningSetView) {
		this.warningSetView = warningSetView;
	}

	@Override
	public final void onConnectError() {
		Toast.makeText(warningSetView, "上传失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(CONNECTSTATE state) {
		if (state == CONNECTSTATE.CONNECT_200) {
		} else if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(warningSetView, "上传失败", Toast.LENGTH_SHORT).show();

		}
	}
}
