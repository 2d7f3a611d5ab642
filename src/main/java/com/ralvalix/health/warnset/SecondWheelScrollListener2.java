/*
 * Its onScrolled method highlights the current item of the middle wheel of a TriplePickerDialog,
 * using that item's text in secondAdapter. It changes only text sizes and never secondValue.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class SecondWheelScrollListener2 implements OnWheelScrollListener
{
	final TriplePickerDialog owner;

	SecondWheelScrollListener2(TriplePickerDialog paramPickerDialogForTriple)
	{
		this.owner = paramPickerDialogForTriple;
	}

	@Override
	public final void onScrolled(WheelView paramWheelView)
	{
		owner.highlightSelected((String)owner.secondAdapter.getItemText(paramWheelView.getCurrentItem()), owner.secondAdapter);
	}
}
