/*
 * Year wheel listener for DatePickDialog: takes the yearAdapter label at the index from wheel.d(),
 * stores it as selectedYear and highlights it.
 */
package com.ralvalix.health;

import com.ralvalix.wheel.widget.views.WheelView;

final class YearChangedListener implements com.ralvalix.wheel.widget.views.b {
	final DatePickDialog dialog;

	YearChangedListener(DatePickDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void a(WheelView wheel) {
		String year = (String) this.dialog.yearAdapter.getItem(wheel.d());
		this.dialog.selectedYear = year;
		this.dialog.highlightSelected(year, this.dialog.yearAdapter);
	}
}
