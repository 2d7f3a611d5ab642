/*
 * Reads the label at wheel.d() from the owner's minuteAdapter, enlarges it among that adapter's
 * views, and stores its int value in the dialog's minute.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.WheelView;

final class MinuteWheelChangedListener implements com.ralvalix.wheel.widget.views.b {
	final TimePickerDialog owner;

	MinuteWheelChangedListener(final TimePickerDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		final String value = (String) this.owner.minuteAdapter.a(wheel.d());
		owner.highlightSelected(value, owner.minuteAdapter);
		owner.minute = StringUtils.toInt(value);
	}
}
