/*
 * Refreshes the text sizes on the whole-number wheel of DecimalPickerDialog while it scrolls,
 * using the current item's text; integerValue is left to the change listener.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class IntegerWheelScrollListener implements OnWheelScrollListener
{
	final DecimalPickerDialog owner;

	IntegerWheelScrollListener(DecimalPickerDialog paramPickerDialogForDecimal)
	{
		owner = paramPickerDialogForDecimal;
	}

	@Override
	public final void onScroll(WheelView paramWheelView)
	{
		owner.highlightSelected((String)owner.integerAdapter.getItemText(paramWheelView.getCurrentItem()), owner.integerAdapter);
	}
}
