/*
 * When there are more than five records, scrolls the chart to x = itemWidth / itemsPerScreen *
 * (count - 1). For example, 1000 / 5 * 7 gives 1400 for eight records.
 */
package com.ralvalix.health.bloodpressure;

final class TreadLandscapeScrollRunnable implements Runnable {

	final BpTreadLandscape owner;

	TreadLandscapeScrollRunnable(BpTreadLandscape paramBpTreadLandscape) {
		owner = paramBpTreadLandscape;
	}

	@Override
	public final void run() {
		if (owner.allRecords.size() > 5) {
			owner.scrollView.scrollTo(	(int) (owner.itemWidth
										/ BpConfig.itemsPerScreen * (owner.allRecords.size() - 1)),
										0);
		}
	}
}
