package com.ralvalix.wheel.widget.views;

/**
 * Scroll listener: told when the wheel has scrolled.
 */
public interface WheelScrollListener extends c {

	void onScrolled(WheelView wheel);

	@Override
	default void a(WheelView wheel) {
		onScrolled(wheel);
	}
}
