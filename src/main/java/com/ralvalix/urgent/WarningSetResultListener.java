/*
 * Reports upload outcomes for contact edits as toasts: one for a connection error and one when the
 * result state is CONNECT_600; other states show nothing.
 */
package com.ralvalix.urgent;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class WarningSetResultListener implements WarningSetCallback {
	final UrgentCallFragment fragment;
	WarningSetResultListener(UrgentCallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onConnectError() {
		// Only a toast is shown; the row still shows the number set by NumberInputCallback.
		Toast.makeText(fragment.getActivity(), "数据上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(CONNECTSTATE resultState) {
		if (resultState == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(fragment.getActivity(), "数据修改失败", Toast.LENGTH_SHORT).show();
		}
	}
}
