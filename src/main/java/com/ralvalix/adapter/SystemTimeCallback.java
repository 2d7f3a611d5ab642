/*
 * Completes a server-time fetch for one SYNTYPE. A 200 reply with at least one entry stores its
 * systime as that type's sync time and reports CONNECT_200. Every failure first removes the stored
 * time, so a time from an earlier attempt does not survive a failed fetch. A failed request then
 * reports CONNECT_ERROR, and any other reply reports CONNECT_600.
 */
package com.ralvalix.adapter;

import android.content.Context;

import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

/**
 * 服务器时间回调, 保存为同步时间
 */
final class SystemTimeCallback implements NozzleCallback {

	private final SyncManager manager;
	private final Context context;
	private final SYNTYPE type;
	private final ConnectStateListener listener;

	SystemTimeCallback(SyncManager manager, Context context, SYNTYPE type, ConnectStateListener listener) {
		this.manager = manager;
		this.context = context;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public void onError() {
		// The time is removed before the listener is told, so the listener already sees no sync
		// time.
		manager.resetSyncTime(context, type);
		listener.onConnectResult(CONNECTSTATE.CONNECT_ERROR);
	}

	@Override
	public void onResponse(TextListData result) {
		if ("200".equals(result.getText()) && !result.getEntries().isEmpty()) {
			KeyValueList time = (KeyValueList) result.getEntries().get(0);
			// The server's text is stored unparsed, and getSyncTime returns that same string.
			manager.saveSyncTime(context, type, time.findValue("systime"));
			listener.onConnectResult(CONNECTSTATE.CONNECT_200);
		} else {
			manager.resetSyncTime(context, type);
			listener.onConnectResult(CONNECTSTATE.CONNECT_600);
		}
	}
}
