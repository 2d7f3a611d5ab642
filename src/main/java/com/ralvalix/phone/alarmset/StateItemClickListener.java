/*
 * Makes the state list single-choice. Tapping row 0 checks it and sets stateValue to 1; any other
 * row checks row 1 and sets 0. The adapter then redraws. items must hold at least two entries.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;
import android.widget.AdapterView;

final class StateItemClickListener implements AdapterView.OnItemClickListener
{
	final AlarmSetState owner;

	StateItemClickListener(AlarmSetState owner)
	{
		this.owner = owner;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		final OptionItem item1 = (OptionItem) owner.items.get(0);
		final OptionItem item2 = (OptionItem) owner.items.get(1);
		if(position == 0)
		{
			item1.setChecked(true);
			item2.setChecked(false);
			owner.stateValue = 1;
		}
		else
		{
			item1.setChecked(false);
			item2.setChecked(true);
			owner.stateValue = 0;
		}
		owner.adapter.notifyDataSetChanged();
	}
}
