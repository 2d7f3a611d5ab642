/*
 * On each change of the wheel it is attached to, reads the current item's text from the maxAdapter
 * of a PressureRangeDialog. It highlights that item in the same adapter and stores the parsed
 * integer in upperValue.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class SinglePickerChangeListener implements OnWheelChangedListener
{
	final PressureRangeDialog owner;

	SinglePickerChangeListener(PressureRangeDialog paramPickerDialogForRangeSingle)
	{
		this.owner = paramPickerDialogForRangeSingle;
	}

	@Override
	public final void onChanged(WheelView paramWheelView)
	{
		PressureRangeDialog localPickerDialogForRangeSingle = this.owner;
		String str = (String)this.owner.maxAdapter.getItemText(paramWheelView.getCurrentItem());
		localPickerDialogForRangeSingle.highlightSelected(str, this.owner.maxAdapter);
		this.owner.upperValue = StringUtils.toInt(str);
	}
}
