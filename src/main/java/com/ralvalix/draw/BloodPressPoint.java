/*
 * Mutable float x/y screen position bound to one BloodPressThreadView, created through the byte
 * constructor.
 */
package com.ralvalix.draw;

final class BloodPressPoint {
	float x;
	float y;

	private BloodPressPoint(BloodPressThreadView view) {
		this.view = view;
	}

	BloodPressPoint(BloodPressThreadView view, byte unused) {
		this(view);
	}

	final BloodPressThreadView view;
}
