/*
 * When a query has more than five entries, scrolls the chart to itemWidth × (count − 2), near its
 * far end.
 */
package com.ralvalix.health;

final class ScrollToEndRunnable implements Runnable {
	final CholThread thread;

	ScrollToEndRunnable(CholThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		if (thread.isQuery && thread.displayList.size() > 5) {
			int offset = (int) (thread.itemWidth * (thread.displayList.size() - 2));
			thread.scrollView.scrollTo(offset, 0);
		}
	}
}
