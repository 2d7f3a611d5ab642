/*
 * Reads the label at wheel.d() from the owner's hourAdapter and enlarges it among that adapter's
 * views, without changing hour.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.WheelView;

final class HourWheelScrollListener implements com.ralvalix.wheel.widget.views.c {
	final TimePickerDialog owner;

	HourWheelScrollListener(final TimePickerDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		final String value = (String) this.owner.hourAdapter.a(wheel.d());
		owner.highlightSelected(value, owner.hourAdapter);
	}
}
