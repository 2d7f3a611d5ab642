/*
 * Integer x/y position bound to one SleepThreadView; the float twin is SleepPoint.
 */
package com.ralvalix.draw;

/** 睡眠 **/
final class SleepIntPoint {
	int x;
	int y;

	private SleepIntPoint(SleepThreadView view) {
		this.view = view;
	}

	SleepIntPoint(SleepThreadView view, byte unused) {
		this(view);
	}

	final SleepThreadView view;
}
