/*
 * Completes a requestSync call. On a 200 reply with at least one entry, it stores the server's
 * session id under the request's 1-based type and calls onSuccess. A failed request or any other
 * reply calls onFailure and stores nothing.
 */
package com.ralvalix.adapter;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

/**
 * 同步请求回调, 保存服务器返回的同步会话
 */
final class SyncRequestCallback implements NozzleCallback {

	private final SyncManager manager;
	private final Context context;
	private final int type;
	private final SyncListener listener;

	SyncRequestCallback(SyncManager manager, Context context, int type, SyncListener listener) {
		this.manager = manager;
		this.context = context;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public void onError() {
		listener.onFailure();
	}

	@Override
	public void onResponse(TextListData result) {
		if ("200".equals(result.getText()) && !result.getEntries().isEmpty()) {
			KeyValueList sync = (KeyValueList) result.getEntries().get(0);
			// The type is the 1-based code, matching saveSession's type - 1 lookup. The stored id
			// is the one querySyncState later sends.
			manager.saveSession(context, type, sync.findValue("sessionid"));
			listener.onSuccess();
		} else {
			listener.onFailure();
		}
	}
}
