package com.ralvalix.draw;

/** 步数 **/
final class StepIntPoint {
	/**
	 * Integer screen position of one sample; the byte argument is ignored.
	 */
	int x;
	int y;

	private StepIntPoint(StepThreadView view) {
		this.view = view;
	}

	StepIntPoint(StepThreadView view, byte unused) {
		this(view);
	}

	final StepThreadView view;
}
