/*
 * Calls the owner's startLocService for every connect result, whatever its status.
 */
package com.ralvalix.phone;

import com.ralvalix.adapter.ConnectStateListener;
import com.ralvalix.utils.ConnectUtils;

final class LocationConnectListener implements ConnectStateListener {
	final LoctionFragment owner;

	LocationConnectListener(LoctionFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onConnectResult(ConnectUtils.CONNECTSTATE status) {
		owner.startLocService();
	}
}
