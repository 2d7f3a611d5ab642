/*
 * Handles the outcome of a number upload for OneDailFragment by showing toasts. Both methods
 * return early when the fragment no longer has an activity, so no toast is built without a
 * context.
 */
package com.ralvalix.phone;

import android.widget.Toast;

import com.ralvalix.phone.onedail.OneDailCallback;
import com.ralvalix.utils.ConnectUtils;

import java.util.List;

final class DailErrorListener implements OneDailCallback {
	final OneDailFragment owner;

	DailErrorListener(OneDailFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onFailure(ConnectUtils.CONNECTSTATE status) {
		if (owner.getActivity() == null) {
			return;
		}
		Toast.makeText(owner.getActivity(), "号码上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(ConnectUtils.CONNECTSTATE status, List list) {
		if (owner.getActivity() == null) {
			return;
		}
		// Only CONNECT_600 shows the toast. Every other status, including CONNECT_200, produces no
		// message.
		if (status != ConnectUtils.CONNECTSTATE.CONNECT_200 && status == ConnectUtils.CONNECTSTATE.CONNECT_600) {
			Toast.makeText(owner.getActivity(), "号码修改失败", Toast.LENGTH_SHORT).show();
		}
	}
}
