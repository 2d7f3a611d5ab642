/*
 * Mutable float x/y screen position bound to one FatThreadView, created through the byte
 * constructor.
 */
package com.ralvalix.draw;

/**脂肪 **/
final class FatPoint {
	float x;
	float y;

	private FatPoint(FatThreadView view) {
		this.view = view;
	}

	FatPoint(FatThreadView view, byte unused) {
		this(view);
	}

	final FatThreadView view;
}
