/*
 * Handles the reply to LongLocService's location poll. A 200 reply with at least one entry becomes
 * a LocationInfo that is saved. The location sync is then marked successful with its retry count
 * reset to 0. The service is stopped, a notification shows the address and ACTION_LOC_SUCCESS is
 * broadcast. A failed request, any other text, or null or empty entries only ask the service to
 * retry.
 */
package com.ralvalix.server;

import android.content.Intent;

import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.SynAbout.SYNRESSTATE;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.phone.location.LocationInfo;
import com.ralvalix.phone.location.LocationRepository;
import com.ralvalix.utils.StringUtils;

import java.util.List;

// A new position of the watch ends the location sync; no position yet means asking again
final class LocSyncCallback implements NozzleCallback {
	final LongLocService service;

	LocSyncCallback(LongLocService longlocservice) {
		super();
		service = longlocservice;
	}

	public final void onError() {
		service.scheduleRetry();
	}

	public final void onResponse(TextListData textlistdata) {
		List entries = textlistdata.getEntries();
		// The null and empty checks protect the get(0) below.
		if (!"200".equals(textlistdata.getText()) || entries == null || entries.isEmpty()) {
			service.scheduleRetry();
			return;
		}
		KeyValueList keyValue = (KeyValueList) entries.get(0);
		LocationInfo info = new LocationInfo();
		info.setTime(keyValue.findValue("createtime"));
		info.setAddress(keyValue.findValue("address"));
		// The coordinates and the mode arrive as text and are converted with StringUtils before
		// they are stored.
		info.setLatitude(StringUtils.toDouble(keyValue.findValue("lat")));
		info.setLongitude(StringUtils.toDouble(keyValue.findValue("lng")));
		info.setLocMode(StringUtils.toInt(keyValue.findValue("locmode")));
		LocationRepository.save(service, info);
		// The service's syncer may not exist yet. If so, one is created and kept on the service
		// for later calls.
		if (service.syncer == null)
			service.syncer = new SyncManager();
		service.syncer.saveSyncState(service, SYNTYPE.SYN_LOC, SYNRESSTATE.SYNRES_SUCCESS);
		service.syncer.saveSyncCount(service, SYNTYPE.SYN_LOC, 0);
		// Stopping the service ends further retries. The notification and broadcast below still
		// run within this call.
		service.stopService(new Intent(service, LongLocService.class));
		LongLocService.showNotification(service, "\u5B9A\u4F4D\u6210\u529F", info.getAddress(),
				"\u5B9A\u4F4D\u6709\u7ED3\u679C\u5566");
		service.sendBroadcast(new Intent("ACTION_LOC_SUCCESS"));
	}
}
