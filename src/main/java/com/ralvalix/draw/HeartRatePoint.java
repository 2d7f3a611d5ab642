/*
 * Mutable float x/y screen position bound to one HeartRateThreadView, created through the byte
 * constructor.
 */
package com.ralvalix.draw;

/** 心率 **/
final class HeartRatePoint {
	float x;
	float y;

	private HeartRatePoint(HeartRateThreadView view) {
		this.view = view;
	}

	HeartRatePoint(HeartRateThreadView view, byte unused) {
		this(view);
	}

	final HeartRateThreadView view;
}
