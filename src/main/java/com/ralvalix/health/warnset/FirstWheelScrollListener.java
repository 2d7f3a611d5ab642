/*
 * Reads the label at wheel.d() from the owner's firstAdapter and enlarges it among that adapter's
 * views, leaving both stored values unchanged.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.WheelView;

final class FirstWheelScrollListener implements com.ralvalix.wheel.widget.views.c {
	final TwoValuePickerDialog owner;

	FirstWheelScrollListener(final TwoValuePickerDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		final String value = (String) this.owner.firstAdapter.a(wheel.d());
		owner.highlightSelected(value, owner.firstAdapter);
	}
}
