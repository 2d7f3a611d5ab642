package com.ralvalix.wheel.widget.views;

/**
 * Scroll listener under the names its implementers override: onScroll, onScrolled or
 * onScrollingFinished.
 */
public interface OnWheelScrollListener extends c {

	default void onScroll(WheelView wheel) {
	}

	default void onScrolled(WheelView wheel) {
	}

	default void onScrollingFinished(WheelView wheel) {
	}

	@Override
	default void a(WheelView wheel) {
		onScroll(wheel);
		onScrolled(wheel);
		onScrollingFinished(wheel);
	}
}
