/*
 * Runs 1000 ms after the main screen is created. It clears sync states left as loading and cancels
 * the notifications of the three long-running sync services. For each of the location, SYN_PB and
 * settings types, a stored SYNRES_LOADING is saved back as SYNRES_NONE; other states are left as
 * they are.
 */
package com.ralvalix.clez;

import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.SynAbout.SYNRESSTATE;
import com.ralvalix.server.LongContactService;
import com.ralvalix.server.LongLocService;
import com.ralvalix.server.LongSetSynService;

final class StartSyncTask implements Runnable {
	final MainMenuFragment activity;

	StartSyncTask(final MainMenuFragment activity) {
		this.activity = activity;
	}

	public final void run() {
		final SyncManager syncManager = new SyncManager();
		if (AppConfig.logEnabled) {
		}
		SYNRESSTATE synState = syncManager
				.getSyncState(activity, SYNTYPE.SYN_LOC);
		if (SYNRESSTATE.SYNRES_LOADING == synState) {
			if (AppConfig.logEnabled) {
			}
			syncManager.saveSyncState(activity, SYNTYPE.SYN_LOC,
					SYNRESSTATE.SYNRES_NONE);
		}
		synState = syncManager.getSyncState(activity, SYNTYPE.SYN_PB);
		if (SYNRESSTATE.SYNRES_LOADING == synState) {
			if (AppConfig.logEnabled) {
			}
			syncManager.saveSyncState(activity, SYNTYPE.SYN_PB,
					SYNRESSTATE.SYNRES_NONE);
		}
		synState = syncManager.getSyncState(activity, SYNTYPE.SYN_SET);
		if (SYNRESSTATE.SYNRES_LOADING == synState) {
			if (AppConfig.logEnabled) {
			}
			syncManager.saveSyncState(activity, SYNTYPE.SYN_SET,
					SYNRESSTATE.SYNRES_NONE);
		}
		// The notifications are cancelled whatever the three states were.
		LongLocService.cancelNotification(activity);
		LongContactService.cancelNotification(activity);
		LongSetSynService.cancelNotification(activity);
	}
}
