/*
 * Scrolling the chart sideways scrolls the CholThread list with it. The horizontal distance is
 * scaled to a vertical distance, but only while pageIndex is 1, which onScrollStart sets.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.nozzle.NozzleRangeListener;

final class CholHorizontalScrollListener implements NozzleRangeListener {
	final CholThread thread;

	CholHorizontalScrollListener(CholThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onScrollStart() {
		thread.pageIndex = 1;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onHorizontalScroll(int x, int y, int oldx, int oldy) {

		if (thread.displayList == null || thread.displayList.size() == 0) {
			return;
		}

		if (x == oldx)
			return;

		if (1 == thread.pageIndex) {
			// listview的实际高度
			thread.lastX = thread.startX * thread.displayList.size();
			// The horizontal delta is scaled by the list height over the content width. For
			// example, startX 50 and 10 items give lastX 500, and oldx−x = 20 with contentWidth
			// 1000 gives 10 px.
			int len = (int) (thread.lastX * (oldx - x) / thread.contentWidth);

			thread.listView.smoothScrollBy(len, 10);
		}
	}
}
