/*
 * Mutable float x/y screen position bound to one HumanThreadView, created through the byte
 * constructor.
 */
package com.ralvalix.draw;

final class HumanThreadPoint {
	float x;
	float y;

	private HumanThreadPoint(HumanThreadView view) {
		this.view = view;
	}

	HumanThreadPoint(HumanThreadView view, byte unused) {
		this(view);
	}

	final HumanThreadView view;
}
