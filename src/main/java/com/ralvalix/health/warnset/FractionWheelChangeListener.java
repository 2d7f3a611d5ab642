/*
 * On each change of the fraction wheel, takes the current item's text from fractionAdapter and
 * highlights it. It then parses the text into the dialog's fractionValue, the digit after the
 * point in the confirmed result.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class FractionWheelChangeListener implements OnWheelChangedListener
{
	final DecimalPickerDialog owner;

	FractionWheelChangeListener(DecimalPickerDialog paramPickerDialogForDecimal)
	{
		owner = paramPickerDialogForDecimal;
	}

	@Override
	public final void onChanged(WheelView paramWheelView)
	{
		DecimalPickerDialog localDecimalPickerDialog = owner;
		String str = (String)owner.fractionAdapter.getItemText(paramWheelView.getCurrentItem());
		localDecimalPickerDialog.highlightSelected(str, owner.fractionAdapter);
		owner.fractionValue = StringUtils.toInt(str);
	}
}
