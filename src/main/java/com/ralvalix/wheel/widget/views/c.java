package com.ralvalix.wheel.widget.views;

/**
 * Told when the wheel has scrolled.
 */
public interface c {

	void a(WheelView wheel);
}
