package com.ralvalix.draw;

/**
 * Screen position of one plotted sample; the byte argument is ignored.
 */
final class HumanPoint {
	float x;
	float y;

	private HumanPoint(HumanThreadView view) {
		this.view = view;
	}

	HumanPoint(HumanThreadView view, byte unused) {
		this(view);
	}

	final HumanThreadView view;
}
