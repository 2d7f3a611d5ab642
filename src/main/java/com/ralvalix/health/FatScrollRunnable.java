/*
 * While loading with more than five records, scrolls the fat chart near its end. For example, 10
 * records and itemWidth 80 give x = 640.
 */
package com.ralvalix.health;

/**
 * 体脂滑动
 */
final class FatScrollRunnable implements Runnable {
	final FatTread thread;

	FatScrollRunnable(FatTread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		if ((!this.thread.loading) || (this.thread.dataList.size() <= 5))
			return;
		this.thread.horizontalScrollView.scrollTo((int) (this.thread.itemWidth * (this.thread.dataList.size() - 2)), 0);
	}
}
