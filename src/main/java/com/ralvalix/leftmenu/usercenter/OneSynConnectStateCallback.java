/*
 * Starts the sync on OneSyn whenever a connection result arrives; the reported state is not
 * inspected, so every outcome goes on to sync.
 */
package com.ralvalix.leftmenu.usercenter;

import com.ralvalix.adapter.ConnectStateListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class OneSynConnectStateCallback implements ConnectStateListener {
	final OneSyn oneSyn;
	OneSynConnectStateCallback(OneSyn syn) {
		oneSyn=syn;
	}

	@Override
	public final void onConnectResult(CONNECTSTATE state) {
		oneSyn.startSync();
	}
	
}
