/*
 * Reads the label at wheel.d() from the PairPickerDialog's secondAdapter and passes it, with that
 * adapter, to updateTextSizes.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.WheelView;

final class WheelScrollListener implements com.ralvalix.wheel.widget.views.c {
	final PairPickerDialog owner;

	WheelScrollListener(final PairPickerDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		final String value = (String) owner.secondAdapter.a(wheel.d());
		owner.updateTextSizes(value, owner.secondAdapter);
	}
}
