/*
 * While the last wheel of a TriplePickerDialog scrolls, re-highlights its current item using that
 * item's text in thirdAdapter; thirdValue is not changed here.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class ThirdWheelScrollListener implements OnWheelScrollListener
{
	final TriplePickerDialog owner;

	ThirdWheelScrollListener(TriplePickerDialog paramPickerDialogForTriple)
	{
		this.owner = paramPickerDialogForTriple;
	}

	@Override
	public final void onScroll(WheelView paramWheelView)
	{
		this.owner.highlightSelected((String)owner.thirdAdapter.getItemText(paramWheelView.getCurrentItem()), owner.thirdAdapter);
	}
}
