/*
 * Year wheel listener for DatePickDialog that highlights the yearAdapter label at the index from
 * wheel.d() and leaves selectedYear unchanged.
 */
package com.ralvalix.health;

import com.ralvalix.wheel.widget.views.WheelView;

final class YearScrollListener implements com.ralvalix.wheel.widget.views.c {
	final DatePickDialog dialog;
	
	YearScrollListener(DatePickDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void a(WheelView wheel) {
		String year = (String)this.dialog.yearAdapter.getItem(wheel.d());
		this.dialog.highlightSelected(year, this.dialog.yearAdapter);
	}
}
