/*
 * Each change of the first wheel of a WeightPickerDialog reads the current item's text from
 * firstAdapter and highlights it. It then stores the parsed value in integerValue, the first int
 * passed to onRangeChanged on confirm.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WeightIntegerChangeListener implements OnWheelChangedListener
{
	final WeightPickerDialog owner;

	WeightIntegerChangeListener(WeightPickerDialog paramPickerDialogForWeight)
	{
		this.owner = paramPickerDialogForWeight;
	}

	@Override
	public final void onChanged(WheelView paramWheelView)
	{
		WeightPickerDialog localWeightPickerDialog = this.owner;
		String str = (String)this.owner.firstAdapter.getItemText(paramWheelView.getCurrentItem());
		localWeightPickerDialog.highlightSelected(str, this.owner.firstAdapter);
		this.owner.integerValue = StringUtils.toInt(str);
	}
}
