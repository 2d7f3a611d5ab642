/*
 * Reads the label at wheel.d() from the owner's secondAdapter, enlarges it among that adapter's
 * views, and stores its int value in firstValue, which onClick reports second.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.WheelView;

final class SecondWheelChangedListener implements com.ralvalix.wheel.widget.views.b {
	final TwoValuePickerDialog owner;

	SecondWheelChangedListener(final TwoValuePickerDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		String value = (String) owner.secondAdapter.a(wheel.d());
		owner.highlightSelected(value, owner.secondAdapter);
		owner.firstValue = StringUtils.toInt(value);
	}
}
