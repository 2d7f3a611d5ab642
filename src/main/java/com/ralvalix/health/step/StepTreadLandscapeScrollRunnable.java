/*
 * Scrolls the StepTreadLandscape chart horizontally to the last record's slot, each slot being
 * unitWidth divided by BpConfig.itemsPerScreen; five or fewer records leave it unscrolled.
 */
package com.ralvalix.health.step;

import com.ralvalix.health.bloodpressure.BpConfig;

final class StepTreadLandscapeScrollRunnable implements
		Runnable {

	final StepTreadLandscape activity;

	StepTreadLandscapeScrollRunnable(
			StepTreadLandscape landscape) {
		this.activity = landscape;
	}

	@Override
	public final void run() {
		if (activity.dataList.size() > 5)
			activity.scrollView
					.scrollTo(
							(int) (activity.unitWidth / BpConfig.itemsPerScreen * (activity.dataList
									.size() - 1)), 0);
	}
}
