/*
 * Month wheel listener for DatePickDialog: takes the monthAdapter label at the index from
 * wheel.d(), stores it as selectedMonth and highlights it.
 */
package com.ralvalix.health;

import com.ralvalix.wheel.widget.views.WheelView;

final class MonthChangedListener implements com.ralvalix.wheel.widget.views.b {
	final DatePickDialog dialog;
	
	MonthChangedListener(DatePickDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void a(WheelView wheel) {
		String month = (String) this.dialog.monthAdapter.getItem(wheel.d());
	
		this.dialog.selectedMonth = month;
		this.dialog.highlightSelected(month, this.dialog.monthAdapter);
	}
}
