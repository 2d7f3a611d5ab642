/*
 * Turns horizontal strip scrolling into list scrolling for the sleep screen. onScrollStart sets
 * selectedIndex to 1, and each horizontal move is then scaled by total list height over content
 * width. SleepScrollListener sets the same field to 2, so only one direction drives the other at a
 * time.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.nozzle.NozzleRangeListener;

/**
 * 水平滚动条监听
 */
final class SleepNozzleListener implements NozzleRangeListener {
	final SleepThread sleeptThread;

	SleepNozzleListener(SleepThread sleeptThread) {
		this.sleeptThread = sleeptThread;
	}

	@Override
	public final void onScrollStart() {
		this.sleeptThread.selectedIndex = 1;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onHorizontalScroll(int x, int y, int oldx, int oldy) {
		if (sleeptThread.sleepDataList == null || sleeptThread.sleepDataList.size() == 0)
			return;
		if (x == oldx) {
			return;
		}
		if (1 == this.sleeptThread.selectedIndex) {
			// endOffset serves as the row height here, so 30 rows of 40 px give 1200 px in total.
			this.sleeptThread.startOffset = this.sleeptThread.endOffset * sleeptThread.sleepDataList.size();// 计算总体偏移量
			int distance = (int) (this.sleeptThread.startOffset
					* (oldx - x) / this.sleeptThread.contentWidth);// 计算实际偏移量
			sleeptThread.listView.smoothScrollBy(distance,10);
		}
	}
}
