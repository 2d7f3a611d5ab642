/*
 * Receives the result of the update check that DelayedVersionCheck started and updates
 * CheckNewVersion. A release-notes value of "1" means there is no newer version: the status text
 * says so, the stored update flag is cleared, and checkDone lets a touch close the screen. Any
 * other value closes the screen and passes the data to CheckVersion.
 */
package com.ralvalix.leftmenu.setting;

import android.graphics.Color;

import com.ralvalix.adapter.VersionListener;
import com.ralvalix.clez.CheckVersion;
import com.ralvalix.model.VersionData;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class VersionCheckCallback implements VersionListener {
	final CheckNewVersion activity;

	VersionCheckCallback(final CheckNewVersion activity) {
		this.activity = activity;
	}

	@Override
	public final void onVersionData(final VersionData versionData) {
		// A null value is treated as "0", which is not "1", so it leads to the update dialog.
		if (versionData.getReleaseNotes() == null) {
			versionData.setReleaseNotes("0");
		}
		if (!"1".equals(versionData.getReleaseNotes())) {
			this.activity.finish();
			CheckVersion.show(this.activity, versionData);
		} else {
			this.activity.statusText.setText("当前已是最新版本");
			this.activity.statusText
					.setTextColor(Color.rgb(255, 0, 0));
			this.activity.checkDone = true;
			this.activity.updater.saveUpdateFlag(this.activity,
					false);
		}
	}

	@Override
	public final void onConnectState(final CONNECTSTATE connectstate) {
		// A connection state ends the check in every case. CONNECT_600 is shown as up to date and
		// clears the flag, and any other state is shown as a failure.
		this.activity.checkDone = true;
		if (CONNECTSTATE.CONNECT_600 == connectstate) {
			this.activity.statusText.setText("当前已是最新版本");
			this.activity.updater.saveUpdateFlag(this.activity,
					false);
		} else {
			this.activity.statusText.setText("获取失败");
		}
		this.activity.statusText.setTextColor(Color.rgb(255, 0, 0));
	}
}
