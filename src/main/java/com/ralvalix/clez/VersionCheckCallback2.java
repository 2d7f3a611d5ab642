/*
 * Receives the main screen's update-check result and either shows the version dialog or clears the
 * saved update flag.
 */
package com.ralvalix.clez;

import com.ralvalix.adapter.VersionListener;
import com.ralvalix.model.VersionData;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class VersionCheckCallback2 implements VersionListener {
	final MainMenuFragment activity;

	VersionCheckCallback2(final MainMenuFragment activity) {
		this.activity = activity;
	}

	public final void onVersionData(final VersionData data) {
		// A missing value counts as "0". Any value but "1" shows CheckVersion, while "1" clears
		// the update flag.
		if(data.getReleaseNotes()==null) {
			data.setReleaseNotes("0");
		}
		if (!"1".equals(data.getReleaseNotes())) {
			CheckVersion.show(activity, data);
		} else {
			activity.updateChecker.saveUpdateFlag(activity, false);
		}
	}

	public final void onConnectState(final CONNECTSTATE state) {
		// Only CONNECT_600 clears the flag; other states change nothing.
		if (CONNECTSTATE.CONNECT_600 == state) {
			activity.updateChecker.saveUpdateFlag(activity, false);
		}
	}
}
