/*
 * Shows toasts for the upload started from the editor. Any failure state shows the upload-failed
 * message. onResult shows the change-failed message only for CONNECT_600 and stays silent
 * otherwise.
 */
package com.ralvalix.phone.onedail;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

final class SetNumberCallback implements OneDailCallback {
	final OneDailSetNumber activity;

	SetNumberCallback(OneDailSetNumber activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(CONNECTSTATE state, List list) {
		if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(this.activity, "号码修改失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onFailure(CONNECTSTATE state) {
		Toast.makeText(this.activity, "号码上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

}
