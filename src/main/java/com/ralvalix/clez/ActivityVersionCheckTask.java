/*
 * Runs a delayed update check for the main screen, handing results to VersionCheckCallback2.
 */
package com.ralvalix.clez;

final class ActivityVersionCheckTask implements Runnable {
	final MainMenuFragment activity;

	ActivityVersionCheckTask(final MainMenuFragment activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.updateChecker.checkUpdate(activity, new VersionCheckCallback2(activity));
	}
}
