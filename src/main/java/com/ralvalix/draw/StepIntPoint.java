package com.ralvalix.draw;

/** 步数 **/
final class StepIntPoint {
	/**
	 * Integer value range of the plotted samples; the byte argument is ignored.
	 */
	int max;
	int min;

	private StepIntPoint(StepThreadView view) {
		this.view = view;
	}

	StepIntPoint(StepThreadView view, byte unused) {
		this(view);
	}

	final StepThreadView view;
}
