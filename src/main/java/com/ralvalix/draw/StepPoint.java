/*
 * Mutable float x/y screen position bound to one StepThreadView, created through the byte
 * constructor.
 */
package com.ralvalix.draw;

/** 步数 **/
final class StepPoint {
	float x;
	float y;

	private StepPoint(StepThreadView view) {
		this.view = view;
	}

	StepPoint(StepThreadView view, byte unused) {
		this(view);
	}

	final StepThreadView view;
}
