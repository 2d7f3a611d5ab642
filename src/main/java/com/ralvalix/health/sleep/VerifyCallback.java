/*
 * Hands the year and month picked in the query date dialog to the landscape sleep screen for
 * loading.
 */
package com.ralvalix.health.sleep;

import com.ralvalix.health.ResultCallback;

final class VerifyCallback implements ResultCallback {
	final QueryClickListener parent;
	
	VerifyCallback(QueryClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onValuesPicked(String year, String month) {
		SleepThreadLandscape.loadMonth(parent.activity, year, month);
	}
	
}
