/*
 * Keeps the whole-number part of DecimalPickerDialog in step with its first wheel. Each change
 * looks up the current item's text, highlights it and stores its parsed value in integerValue.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class IntegerWheelChangeListener implements OnWheelChangedListener
{
	final DecimalPickerDialog owner;

	IntegerWheelChangeListener(DecimalPickerDialog parampickerdialogfordecimal)
	{
		owner = parampickerdialogfordecimal;
	}

	@Override
	public final void onChanged(WheelView paramWheelView)
	{
		DecimalPickerDialog localDecimalPickerDialog = owner;
		String str = (String)owner.integerAdapter.getItemText(paramWheelView.getCurrentItem());
		localDecimalPickerDialog.highlightSelected(str, owner.integerAdapter);
		owner.integerValue = StringUtils.toInt(str);
	}
}
