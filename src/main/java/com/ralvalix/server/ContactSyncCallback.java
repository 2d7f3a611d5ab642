package com.ralvalix.server;

import android.content.Intent;

import com.ralvalix.adapter.ConnectStateListener;
import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.SynAbout.SYNRESSTATE;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class ContactSyncCallback implements ConnectStateListener {
	final LongContactService service;

	ContactSyncCallback(LongContactService longcontactservice) {
		super();
		service = longcontactservice;
	}

	public final void onConnectResult(CONNECTSTATE connectstate) {
		if (connectstate == CONNECTSTATE.CONNECT_200) {
			String s = LongContactService.logTag;
			boolean flag = AppConfig.logEnabled;
			Intent intent1 = new Intent(service, LongContactService.class);
			service.stopService(intent1);
			SyncManager syncmanager = service.syncer;
			LongContactService longcontactservice = service;
			SYNTYPE syntype = SYNTYPE.SYN_PB;
			SYNRESSTATE synresstate = SYNRESSTATE.SYNRES_SUCCESS;
			syncmanager.saveSyncState(longcontactservice, syntype, synresstate);
			syncmanager = service.syncer;
			longcontactservice = service;
			syntype = SYNTYPE.SYN_PB;
			syncmanager.saveSyncCount(longcontactservice, syntype, 0);
			LongContactService.showNotification(
					service,
					"\u901A\u8BAF\u5F55\u540C\u6B65\u6210\u529F",
					"\u5DF2\u7ECF\u540C\u6B65\u6210\u529F",
					"\u5B5D\u5FC3e\u65CF\u6765\u65B0\u901A\u77E5\u5566");
			Intent intent = new Intent("ACTION_CONTACT_SUCCESS");
			service.sendBroadcast(intent);
		} else {
			service.scheduleRetry();
		}
	}
}
