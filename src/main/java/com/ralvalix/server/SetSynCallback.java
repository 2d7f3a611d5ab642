/*
 * Handles LongSetSynService's settings sync-state poll. A failed request or any text other than
 * "200" asks the service to retry. A 200 reply stops the service and marks the settings sync
 * successful with a zero retry count. It then shows a notification and broadcasts
 * ACTION_SYN_SUCCESS.
 */
package com.ralvalix.server;

import android.content.Intent;

import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.model.SynAbout.SYNRESSTATE;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

// The settings sync is done once the server answers 200 to the sync-state query
final class SetSynCallback implements NozzleCallback {
	final LongSetSynService service;

	SetSynCallback(LongSetSynService longsetsynservice) {
		super();
		service = longsetsynservice;
	}

	public final void onError() {
		service.scheduleRetry();
	}

	public final void onResponse(TextListData textlistdata) {
		// The entries are not checked; only the reply text decides.
		if (!"200".equals(textlistdata.getText())) {
			service.scheduleRetry();
			return;
		}
		if (service.syncer == null)
			service.syncer = new SyncManager();
		// The service is stopped before the state is saved. The save, the notification and the
		// broadcast still run within this call.
		service.stopService(new Intent(service, LongSetSynService.class));
		service.syncer.saveSyncState(service, SYNTYPE.SYN_SET, SYNRESSTATE.SYNRES_SUCCESS);
		service.syncer.saveSyncCount(service, SYNTYPE.SYN_SET, 0);
		LongSetSynService.showNotification(service, "\u8BBE\u7F6E\u540C\u6B65\u6210\u529F",
				"\u5DF2\u7ECF\u540C\u6B65\u6210\u529F");
		service.sendBroadcast(new Intent("ACTION_SYN_SUCCESS"));
	}
}
