/*
 * Reports failed uploads for SgFragment with a short "upload failed" toast. The toast appears on a
 * connection error and on a CONNECT_600 result. CONNECT_200 and every other result show nothing.
 */
package com.ralvalix.health.warnset;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class UploadFailListener implements WarningSetCallback {
	final SgFragment owner;

	UploadFailListener(SgFragment sgFragment) {
		owner=sgFragment;
	}

	@Override
	public final void onConnectError() {
		Toast.makeText(owner.getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(CONNECTSTATE result) {
		if (result != ConnectUtils.CONNECTSTATE.CONNECT_200) {
			if (result == ConnectUtils.CONNECTSTATE.CONNECT_600) {
				Toast.makeText(owner.getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
