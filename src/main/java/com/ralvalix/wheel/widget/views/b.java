package com.ralvalix.wheel.widget.views;

/**
 * Told each time the wheel's current item changes.
 */
public interface b {

	void a(WheelView wheel);
}
