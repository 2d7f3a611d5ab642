/*
 * While the first wheel of a TriplePickerDialog scrolls, re-highlights the item at the current
 * index. It only changes text size and leaves firstValue untouched.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class FirstWheelScrollListener2 implements OnWheelScrollListener
{
	final TriplePickerDialog owner;

	FirstWheelScrollListener2(TriplePickerDialog paramPickerDialogForTriple)
	{
		this.owner = paramPickerDialogForTriple;
	}

	@Override
	public final void onScroll(WheelView paramWheelView)
	{
		this.owner.highlightSelected((String)this.owner.firstAdapter.getItemText(paramWheelView.getCurrentItem()), owner.firstAdapter);
	}
}
