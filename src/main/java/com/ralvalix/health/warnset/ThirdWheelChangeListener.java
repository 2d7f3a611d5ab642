/*
 * Each change of the last wheel of a TriplePickerDialog reads the current item's text from
 * thirdAdapter and highlights it. It then stores the parsed value in thirdValue, which is appended
 * after secondValue in the confirmed result.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class ThirdWheelChangeListener implements OnWheelChangedListener
{
	final TriplePickerDialog owner;

	ThirdWheelChangeListener(TriplePickerDialog paramPickerDialogForTriple)
	{
		this.owner = paramPickerDialogForTriple;
	}

	@Override
	public final void onChanged(WheelView paramWheelView)
	{
		TriplePickerDialog localTriplePickerDialog = this.owner;
		String str = (String)owner.thirdAdapter.getItemText(paramWheelView.getCurrentItem());
		localTriplePickerDialog.highlightSelected(str, owner.thirdAdapter);
		this.owner.thirdValue = StringUtils.toInt(str);
	}
}
