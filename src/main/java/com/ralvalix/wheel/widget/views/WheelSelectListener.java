package com.ralvalix.wheel.widget.views;

/**
 * Change listener: told when the current item changes.
 */
public interface WheelSelectListener extends b {

	void onSelected(WheelView wheel);

	@Override
	default void a(WheelView wheel) {
		onSelected(wheel);
	}
}
