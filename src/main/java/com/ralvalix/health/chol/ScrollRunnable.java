/*
 * With more than five records, scrolls the chart horizontally by one item width, unitWidth /
 * itemsPerScreen, for each record after the first; otherwise nothing moves.
 */
package com.ralvalix.health.chol;

import com.ralvalix.health.bloodpressure.BpConfig;

final class ScrollRunnable implements Runnable {

	final CholTreadLandscape activity;

	ScrollRunnable(CholTreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.records.size() > 5) {
			activity.scrollView.scrollTo((int) ((activity.unitWidth / BpConfig.itemsPerScreen)
					* (activity.records.size() - 1)), 0);
		}
	}

}
