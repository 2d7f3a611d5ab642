/*
 * Follows the settings sync. Success uploads the settings through OneSyn, and failure records a
 * zero count and an error state for settings.
 */
package com.ralvalix.leftmenu.usercenter;

import static com.ralvalix.model.SynAbout.SYNRESSTATE.SYNRES_ERROR;

import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.adapter.SyncListener;

final class OneSynSetSyncCallback implements SyncListener {
	final OneSyn oneSyn;

	OneSynSetSyncCallback(OneSyn syn) {
		oneSyn = syn;
	}

	@Override
	public final void onSuccess() {
		OneSyn.uploadSetSync(oneSyn);
	}

	@Override
	public final void onFailure() {
		oneSyn.synManager.saveSyncCount(oneSyn, SYNTYPE.SYN_SET, 0);
		oneSyn.synManager.saveSyncState(oneSyn, SYNTYPE.SYN_SET, SYNRES_ERROR);
		// Mirrors the phonebook callback: the message shows only when the phonebook sync has also
		// failed.
		if (oneSyn.synManager.getSyncState(oneSyn, SYNTYPE.SYN_PB) == SYNRES_ERROR)
			oneSyn.showResult("网络连接错误,请检查网络");
	}

}
