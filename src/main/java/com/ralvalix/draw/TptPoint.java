/*
 * Mutable float x/y screen position bound to one TptThreadView, created through the byte
 * constructor.
 */
package com.ralvalix.draw;

final class TptPoint {
	float x;
	float y;

	private TptPoint(TptThreadView view) {
		this.view = view;
	}

	TptPoint(TptThreadView view, byte unused) {
		this(view);
	}

	final TptThreadView view;
}
