/*
 * While loading with more than five filtered records, scrolls the heart-rate chart to itemWidth ×
 * (size − 2). For example, 8 records at width 50 give 300.
 */
package com.ralvalix.health;

final class HeartRateScrollRunnable implements Runnable {
	final HeartRateTread tread;

	HeartRateScrollRunnable(HeartRateTread tread) {
		this.tread = tread;
	}

	@Override
	public final void run() {
		if ((!this.tread.loading) || (this.tread.filteredRecords.size() <= 5)) {
			return;
		}
		this.tread.scrollView.scrollTo((int) (this.tread.itemWidth * (this.tread.filteredRecords.size() - 2)), 0);
	}
}
