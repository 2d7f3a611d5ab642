/*
 * When the second wheel of a WeightPickerDialog changes, reads the current item's text from
 * secondAdapter and highlights it. It then stores the parsed value in decimalValue, which confirm
 * passes as the second int.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WeightDecimalChangeListener implements OnWheelChangedListener
{
	final WeightPickerDialog owner;

	WeightDecimalChangeListener(WeightPickerDialog paramPickerDialogForWeight)
	{
		this.owner = paramPickerDialogForWeight;
	}

	@Override
	public final void onChanged(WheelView paramWheelView)
	{
		WeightPickerDialog localWeightPickerDialog = this.owner;
		String str = (String)this.owner.secondAdapter.getItemText(paramWheelView.getCurrentItem());
		localWeightPickerDialog.highlightSelected(str, this.owner.secondAdapter);
		this.owner.decimalValue = StringUtils.toInt(str);
	}
}
