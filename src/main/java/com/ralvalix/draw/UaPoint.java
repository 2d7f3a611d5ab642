/*
 * Mutable float x/y screen position that UaThreadView fills in while drawing and reads for popups
 * and taps.
 */
package com.ralvalix.draw;

/**UA**/
final class UaPoint {
	float x;
	float y;

	private UaPoint(UaThreadView view) {
		this.view = view;
	}

	UaPoint(UaThreadView view, byte unused) {
		this(view);
	}

	final UaThreadView view;
}
