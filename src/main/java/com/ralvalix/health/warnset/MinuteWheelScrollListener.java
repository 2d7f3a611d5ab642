/*
 * Reads the label at wheel.d() from the owner's minuteAdapter and enlarges it among that adapter's
 * views, without changing minute.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.WheelView;

final class MinuteWheelScrollListener implements com.ralvalix.wheel.widget.views.c {
	final TimePickerDialog owner;

	MinuteWheelScrollListener(final TimePickerDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		final String value = (String) this.owner.minuteAdapter.a(wheel.d());
		owner.highlightSelected(value, owner.minuteAdapter);
	}
}
