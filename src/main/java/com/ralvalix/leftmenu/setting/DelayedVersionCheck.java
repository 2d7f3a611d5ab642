/*
 * Delayed task posted by CheckNewVersion that starts the update check and passes a
 * VersionCheckCallback bound to the same activity.
 */
package com.ralvalix.leftmenu.setting;

final class DelayedVersionCheck implements Runnable {
	final CheckNewVersion activity;

	DelayedVersionCheck(final CheckNewVersion activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.updater.checkUpdate(this.activity,
				new VersionCheckCallback(this.activity));
	}
}
