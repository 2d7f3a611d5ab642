/*
 * On each change of the watched wheel, reads the text at the wheel's current item from
 * FiveDigitPickerDialog's adapter4. It enlarges that text in the wheel and stores the value as
 * value4 through StringUtils.toInt.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelScrollListener3 implements OnWheelChangedListener {

	final FiveDigitPickerDialog owner;

	WheelScrollListener3(FiveDigitPickerDialog fiveDigitPickerDialog) {
		owner = fiveDigitPickerDialog;
	}

	@Override
	public final void onChanged(WheelView wheel) {
		// The item text is cast to String, so adapter4 must return a String for this cast to
		// succeed.
		String currValue = (String) owner.adapter4.getItemText(wheel.getCurrentItem());
		owner.highlightSelected(currValue, owner.adapter4);
		owner.value4 = StringUtils.toInt(currValue);
	}

}
