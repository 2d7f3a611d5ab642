/*
 * When the first wheel of a TriplePickerDialog settles on a new item, reads that item's text from
 * firstAdapter and enlarges it via highlightSelected. It then stores the parsed integer in
 * firstValue, which the confirm button later reports.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class FirstWheelChangeListener implements OnWheelChangedListener
{
	final TriplePickerDialog owner;

	FirstWheelChangeListener(TriplePickerDialog paramPickerDialogForTriple)
	{
		this.owner = paramPickerDialogForTriple;
	}

	@Override
	public final void onChanged(WheelView paramWheelView)
	{
		TriplePickerDialog localTriplePickerDialog = this.owner;
		String str = (String)this.owner.firstAdapter.getItemText(paramWheelView.getCurrentItem());
		localTriplePickerDialog.highlightSelected(str, this.owner.firstAdapter);
		this.owner.firstValue = StringUtils.toInt(str);
	}
}
