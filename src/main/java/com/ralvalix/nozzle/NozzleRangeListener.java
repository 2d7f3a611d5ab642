package com.ralvalix.nozzle;

public interface NozzleRangeListener {

	/**
	 * The chart was touched: a drag or fling may follow.
	 */
	public void onScrollStart();

	/**
	 * The chart scrolled, with the new and the old scroll position.
	 */
	public void onHorizontalScroll(int x, int y, int oldx, int oldy);
}
