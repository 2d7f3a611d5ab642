/*
 * When the day wheel settles, stores its text as selectedDay and highlights it. The scroll
 * listener only highlights.
 */
package com.ralvalix.health;

import com.ralvalix.wheel.widget.views.WheelSelectListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class PickerValueListener implements WheelSelectListener {
	final DatePickDialog host;

	PickerValueListener(DatePickDialog host) {
		this.host = host;
	}

	@Override
	public final void onSelected(WheelView paramWheelView) {
		this.host.selectedDay = ((String) this.host.dayAdapter.getItemText(paramWheelView.getCurrentItem()));
		this.host.highlightSelected(this.host.selectedDay, this.host.dayAdapter);
	}
}
