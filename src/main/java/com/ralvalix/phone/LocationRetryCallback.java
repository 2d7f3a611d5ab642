/*
 * SyncListener that holds a LoctionFragment and routes the outcome of a sync step back into that
 * fragment.
 */
package com.ralvalix.phone;

import com.ralvalix.adapter.SyncListener;

final class LocationRetryCallback implements SyncListener {
	final LoctionFragment owner;

	LocationRetryCallback(LoctionFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onSuccess() {
		// Success calls syncLocation. Failure reports a network error.
		LoctionFragment.syncLocation(owner);
	}

	@Override
	public final void onFailure() {
		owner.showStatus("网络连接错误,请查看网络");
	}
}
