/*
 * On scroll, takes the text at the wheel's current index from the adapter4 of a
 * FiveDigitPickerDialog and highlights the matching item views in that adapter; no value field
 * changes.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelScrollHighlighter implements OnWheelScrollListener
{
	final FiveDigitPickerDialog owner;

	WheelScrollHighlighter(FiveDigitPickerDialog paramPickerDialogForFiveNumber)
	{
		owner = paramPickerDialogForFiveNumber;
	}

	@Override
	public final void onScroll(WheelView paramWheelView)
	{
		owner.highlightSelected((String)owner.adapter4.getItemText(paramWheelView.getCurrentItem()), owner.adapter4);
	}
}
