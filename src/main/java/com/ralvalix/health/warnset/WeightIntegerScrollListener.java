/*
 * Re-highlights the current item of the first wheel of a WeightPickerDialog during scrolling,
 * using that item's text in firstAdapter; integerValue is left to the change listener.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WeightIntegerScrollListener implements OnWheelScrollListener
{
	final WeightPickerDialog owner;

	WeightIntegerScrollListener(WeightPickerDialog paramPickerDialogForWeight)
	{
		this.owner = paramPickerDialogForWeight;
	}

	@Override
	public final void onScroll(WheelView paramWheelView)
	{
		this.owner.highlightSelected((String)this.owner.firstAdapter.getItemText(paramWheelView.getCurrentItem()), owner.firstAdapter);
	}
}
