/*
 * During scrolling of the fraction wheel, enlarges the text of the current item and shrinks the
 * others; fractionValue is updated only by the change listener.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class FractionWheelScrollListener implements OnWheelScrollListener
{
	final DecimalPickerDialog owner;

	FractionWheelScrollListener(DecimalPickerDialog paramPickerDialogForDecimal)
	{
		owner = paramPickerDialogForDecimal;
	}

	@Override
	public final void onScroll(WheelView paramWheelView)
	{
		owner.highlightSelected((String)owner.fractionAdapter.getItemText(paramWheelView.getCurrentItem()), owner.fractionAdapter);
	}
}
