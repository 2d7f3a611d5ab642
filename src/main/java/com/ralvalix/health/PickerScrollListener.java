/*
 * While the day wheel scrolls, highlights the text under it without changing selectedDay.
 */
package com.ralvalix.health;

import com.ralvalix.wheel.widget.views.WheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class PickerScrollListener implements WheelScrollListener {
	final DatePickDialog host;

	PickerScrollListener(DatePickDialog host) {
		this.host = host;
	}

	@Override
	public final void onScrolled(WheelView paramWheelView) {
		// The text comes from dayAdapter, so this assumes this listener is attached to the day
		// wheel.
		String str = (String) this.host.dayAdapter.getItemText(paramWheelView.getCurrentItem());
		this.host.highlightSelected(str, this.host.dayAdapter);
	}
}
