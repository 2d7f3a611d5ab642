package com.ralvalix.wheel.widget.views;

/**
 * Change listener under the names its implementers override: onChanged or onWheelChanged.
 */
public interface OnWheelChangedListener extends b {

	default void onChanged(WheelView wheel) {
	}

	default void onWheelChanged(WheelView wheel) {
	}

	@Override
	default void a(WheelView wheel) {
		onChanged(wheel);
		onWheelChanged(wheel);
	}
}
