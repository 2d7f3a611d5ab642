/*
 * Maps a sync-state query to a CONNECTSTATE: CONNECT_200 for the text "200", CONNECT_600 for any
 * other text, and CONNECT_ERROR when the request fails.
 */
package com.ralvalix.adapter;

import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

/**
 * 同步结果查询回调: "200" 终端已执行同步
 */
final class SyncStateCallback implements NozzleCallback {

	private final ConnectStateListener listener;

	SyncStateCallback(ConnectStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onError() {
		listener.onConnectResult(CONNECTSTATE.CONNECT_ERROR);
	}

	@Override
	public void onResponse(TextListData result) {
		// The entries are not read; only the reply text decides the result.
		listener.onConnectResult("200".equals(result.getText()) ? CONNECTSTATE.CONNECT_200 : CONNECTSTATE.CONNECT_600);
	}
}
