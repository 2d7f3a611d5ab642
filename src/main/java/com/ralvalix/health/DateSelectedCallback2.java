/*
 * Forwards the year and month picked in the dialog to FatTread.loadMonth, for the activity held by
 * the click listener that opened the dialog.
 */
package com.ralvalix.health;

final class DateSelectedCallback2 implements ResultCallback {
	final DateDialogClickListener clickListener;
	
	DateSelectedCallback2(DateDialogClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void onValuesPicked(String year, String month) {
		FatTread.loadMonth(this.clickListener.fatTread, year, month);
	}
}
