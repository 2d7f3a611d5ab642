/*
 * Month wheel listener for DatePickDialog that highlights the monthAdapter label at the index from
 * wheel.d() without changing selectedMonth.
 */
package com.ralvalix.health;

import com.ralvalix.wheel.widget.views.WheelView;

final class MonthScrollListener implements com.ralvalix.wheel.widget.views.c {

	final DatePickDialog dialog;
	
	MonthScrollListener(DatePickDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void a(WheelView wheel) {
		String month = (String)this.dialog.monthAdapter.getItem(wheel.d());
		this.dialog.highlightSelected(month, this.dialog.monthAdapter);
	}

}
