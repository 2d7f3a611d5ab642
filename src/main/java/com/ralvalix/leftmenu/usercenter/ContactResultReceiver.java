/*
 * Refreshes the sync screen when a contact-sync broadcast arrives. Success and error actions are
 * handled alike: refreshSyncState runs for the two device types named in AppInfo, and
 * refreshAllSyncState runs for any other device. Actions with any other name are ignored.
 */
package com.ralvalix.leftmenu.usercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.AppInfo;

final class ContactResultReceiver extends BroadcastReceiver {
	final OneSyn oneSyn;

	ContactResultReceiver(OneSyn syn) {
		oneSyn = syn;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals("ACTION_CONTACT_SUCCESS")) {
			if (AppInfo.deviceTypeOne == AppConfig.user.getDeviceType()
					|| AppInfo.deviceTypeTwo == AppConfig.user.getDeviceType()) {
				oneSyn.refreshSyncState();
			} else {
				oneSyn.refreshAllSyncState();
			}
		} else if (action.equals("ACTION_CONTACT_ERROR")) {
			if (AppInfo.deviceTypeOne == AppConfig.user.getDeviceType()
					|| AppInfo.deviceTypeTwo == AppConfig.user.getDeviceType()) {
				oneSyn.refreshSyncState();
			} else {
				oneSyn.refreshAllSyncState();
			}
		}
	}
}
