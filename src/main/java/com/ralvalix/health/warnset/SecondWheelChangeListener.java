/*
 * When the middle wheel of a TriplePickerDialog changes, reads the current item's text from
 * secondAdapter and highlights it. It then stores the parsed value in secondValue, the first digit
 * after the point in the confirmed string.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class SecondWheelChangeListener implements OnWheelChangedListener
{
	final TriplePickerDialog owner;

	SecondWheelChangeListener(TriplePickerDialog paramPickerDialogForTriple)
	{
		this.owner = paramPickerDialogForTriple;
	}

	@Override
	public final void onChanged(WheelView paramWheelView)
	{
		TriplePickerDialog localTriplePickerDialog = this.owner;
		String str = (String)this.owner.secondAdapter.getItemText(paramWheelView.getCurrentItem());
		localTriplePickerDialog.highlightSelected(str, this.owner.secondAdapter);
		this.owner.secondValue = StringUtils.toInt(str);
	}
}
