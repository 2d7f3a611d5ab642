/*
 * When its wheel changes, reads the current item's text from the adapter5 of a
 * FiveDigitPickerDialog and highlights it through that adapter. It then stores the parsed integer
 * in the dialog's value5.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelChangeHandler implements OnWheelChangedListener
{
	final FiveDigitPickerDialog owner;

	WheelChangeHandler(FiveDigitPickerDialog pickerdialogforfivenumber)
	{
		owner = pickerdialogforfivenumber;
	}

	@Override
	public final void onChanged(WheelView paramWheelView)
	{
		FiveDigitPickerDialog pickerdialogforfivenumber = owner;
		String str = (String)owner.adapter5.getItemText(paramWheelView.getCurrentItem());
		pickerdialogforfivenumber.highlightSelected(str, owner.adapter5);
		int i = StringUtils.toInt(str);
		pickerdialogforfivenumber.value5 = i;
	}
}
