/*
 * Delayed scroll for the chart: with more than five records it moves to x = viewWidth /
 * BpConfig.itemsPerScreen × (size − 1); otherwise it does nothing.
 */
package com.ralvalix.health.bloodsugar;

import com.ralvalix.health.bloodpressure.BpConfig;

final class BsTreadLandscapeScrollRunnable implements Runnable {

	final BsTreadLandscape activity;

	BsTreadLandscapeScrollRunnable(BsTreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.dataList.size() > 5) {
			activity.scrollView.scrollTo((int) (activity.viewWidth
					/ BpConfig.itemsPerScreen * (activity.dataList.size() - 1)), 0);
		}
	}

}
