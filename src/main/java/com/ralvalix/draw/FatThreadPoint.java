/*
 * Mutable float x/y screen position bound to one FatThreadView; its fields match FatPoint's.
 */
package com.ralvalix.draw;

/**脂肪 **/
final class FatThreadPoint {
	float x;
	float y;

	private FatThreadPoint(FatThreadView view) {
		this.view = view;
	}

	FatThreadPoint(FatThreadView view, byte unused) {
		this(view);
	}

	final FatThreadView view;
}
