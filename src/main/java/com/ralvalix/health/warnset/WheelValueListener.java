/*
 * Reads the label at wheel.d() from the owner's secondAdapter, passes it to updateTextSizes, and
 * stores its int value in the owner's secondValue.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelValueListener implements com.ralvalix.wheel.widget.views.b {
	final PairPickerDialog owner;

	WheelValueListener(final PairPickerDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		final String value = (String) owner.secondAdapter.a(wheel.d());
		owner.updateTextSizes(value, owner.secondAdapter);
		owner.secondValue = StringUtils.toInt(value);
	}
}
