/*
 * When scrolling on a wheel stops, reads the text at the wheel's current position from the
 * dialog's adapter1 and passes it to highlightSelected together with that adapter.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelScrollListener2 implements OnWheelScrollListener {

	final FiveDigitPickerDialog owner;
	WheelScrollListener2(FiveDigitPickerDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		// The cast assumes the adapter returns its item text as a String.
		String currentItem = (String)owner.adapter1.getItemText(wheel.getCurrentItem());
		owner.highlightSelected(currentItem, owner.adapter1);
	}

}
