/*
 * Mutable float x/y screen position bound to one SleepThreadView, created through the byte
 * constructor.
 */
package com.ralvalix.draw;

/** 睡眠 **/
final class SleepPoint {
	float x;
	float y;

	private SleepPoint(SleepThreadView view) {
		this.view = view;
	}

	SleepPoint(SleepThreadView view, byte unused) {
		this(view);
	}

	final SleepThreadView view;
}
