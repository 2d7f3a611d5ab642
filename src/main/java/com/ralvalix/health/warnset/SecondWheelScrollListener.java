/*
 * Reads the label at wheel.d() from the owner's secondAdapter and enlarges it among that adapter's
 * views; neither stored value changes.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.WheelView;

final class SecondWheelScrollListener implements com.ralvalix.wheel.widget.views.c {
	final TwoValuePickerDialog owner;

	SecondWheelScrollListener(final TwoValuePickerDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		final String value = (String) owner.secondAdapter.a(wheel.d());
		owner.highlightSelected(value, owner.secondAdapter);
	}
}
