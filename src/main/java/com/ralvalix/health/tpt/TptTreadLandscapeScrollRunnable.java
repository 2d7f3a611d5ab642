/*
 * Scrolls the landscape chart horizontally toward its last record once more than five records are
 * loaded.
 */
package com.ralvalix.health.tpt;

import com.ralvalix.health.bloodpressure.BpConfig;

final class TptTreadLandscapeScrollRunnable implements Runnable {
	final TptTreadLandscape landscape;

	TptTreadLandscapeScrollRunnable(TptTreadLandscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public final void run() {
		// 滑动到最后
		if (landscape.records.size() > 5) {
			// Example: itemWidth 600, itemsPerScreen 6 and 10 records give 100 × 9 = 900.
			landscape.scrollView.scrollTo((int) (landscape.itemWidth / BpConfig.itemsPerScreen
					* (landscape.records.size() - 1)), 0);
		}
	}
}
