/*
 * Reads the label at wheel.d() from the owner's hourAdapter, enlarges it among that adapter's
 * views, and stores its int value in the dialog's hour.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.WheelView;

final class HourWheelChangedListener implements com.ralvalix.wheel.widget.views.b {
	final TimePickerDialog owner;

	HourWheelChangedListener(final TimePickerDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		final String value = (String) this.owner.hourAdapter.a(wheel.d());
		owner.highlightSelected(value, owner.hourAdapter);
		owner.hour = StringUtils.toInt(value);
	}
}
