/*
 * While the second wheel of a WeightPickerDialog scrolls, enlarges the text of its current item in
 * secondAdapter and shrinks the others; decimalValue is set only by the change listener.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WeightDecimalScrollListener implements OnWheelScrollListener
{
	final WeightPickerDialog owner;

	WeightDecimalScrollListener(WeightPickerDialog paramPickerDialogForWeight)
	{
		this.owner = paramPickerDialogForWeight;
	}

	@Override
	public final void onScroll(WheelView paramWheelView)
	{
		this.owner.highlightSelected((String)this.owner.secondAdapter.getItemText(paramWheelView.getCurrentItem()), owner.secondAdapter);
	}
}
