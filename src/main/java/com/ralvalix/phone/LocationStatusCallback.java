package com.ralvalix.phone;

import com.ralvalix.adapter.PlatInfoListener;

final class LocationStatusCallback implements PlatInfoListener {
	final LoctionFragment owner;

	LocationStatusCallback(LoctionFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onFailure() {
		owner.showStatus("网络连接错误,请查看网络");
	}

	@Override
	public final void onSuccess(int status) {
		// Only status 1 goes on to requestSyncRetry. Any other status is reported as the device being
		// offline.
		if (1 == status) {
			LoctionFragment.requestSyncRetry(owner);
		} else {
			owner.showStatus("终端设备处于离线状态,无法定位");
		}
	}
}
