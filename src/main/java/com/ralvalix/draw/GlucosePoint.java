/*
 * Mutable float x/y screen position bound to one GlucoseThreadView, created through the byte
 * constructor.
 */
package com.ralvalix.draw;

/** 血糖 **/
final class GlucosePoint {
	float x;
	float y;

	private GlucosePoint(GlucoseThreadView view) {
		this.view = view;
	}

	GlucosePoint(GlucoseThreadView view, byte unused) {
		this(view);
	}

	final GlucoseThreadView view;
}
