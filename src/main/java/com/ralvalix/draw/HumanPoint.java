package com.ralvalix.draw;

/**
 * Value range of the plotted weights; the byte argument is ignored.
 */
final class HumanPoint {
	float maxValue;
	float minValue;

	private HumanPoint(HumanThreadView view) {
		this.view = view;
	}

	HumanPoint(HumanThreadView view, byte unused) {
		this(view);
	}

	final HumanThreadView view;
}
