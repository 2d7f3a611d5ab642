/*
 * Runnable that reports this client's version through a new VersionManager, using the main
 * activity.
 */
package com.ralvalix.clez;

import com.ralvalix.adapter.VersionManager;

final class CheckUpdateTask implements Runnable { CheckUpdateTask(final MainActivity activity) { super(); this.activity = activity; } public final void run() { new VersionManager().reportClientVersion(this.activity); } final MainActivity activity; }
