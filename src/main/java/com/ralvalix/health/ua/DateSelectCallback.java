/*
 * Passes the year and month picked in the date dialog to the activity, which is reached through
 * the owning click listener, so that month is loaded.
 */
package com.ralvalix.health.ua;

import com.ralvalix.health.ResultCallback;

final class DateSelectCallback implements ResultCallback {

	final DatePickClickListener owner;
	
	DateSelectCallback(DatePickClickListener owner) {
		this.owner = owner;
	}
	
	public final void onValuesPicked(String year, String month) {
		owner.activity.loadMonthData(year, month);
	}

}
