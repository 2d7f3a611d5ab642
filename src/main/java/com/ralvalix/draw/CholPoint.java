/*
 * Mutable float x/y screen position bound to one CholThreadView, created through the byte
 * constructor.
 */
package com.ralvalix.draw;

/** 胆固醇 **/
final class CholPoint {
	float x;
	float y;

	private CholPoint(CholThreadView view) {
		this.view = view;
	}

	CholPoint(CholThreadView view, byte unused) {
		this(view);
	}

	final CholThreadView view;
}
