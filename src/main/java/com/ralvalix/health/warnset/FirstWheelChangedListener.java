/*
 * Reads the label at wheel.d() from the owner's firstAdapter, enlarges it among that adapter's
 * views, and stores its int value in secondValue, which onClick reports first.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.WheelView;

final class FirstWheelChangedListener implements com.ralvalix.wheel.widget.views.b {
	final TwoValuePickerDialog owner;

	FirstWheelChangedListener(final TwoValuePickerDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		final String value = (String) this.owner.firstAdapter.a(wheel.d());
		owner.highlightSelected(value, owner.firstAdapter);
		owner.secondValue = StringUtils.toInt(value);
	}
}
