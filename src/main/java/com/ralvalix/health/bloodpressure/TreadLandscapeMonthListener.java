/*
 * Receives the year and month picked in the date dialog and passes them to
 * BpTreadLandscape.loadMonth, for the activity held by the query listener that created this
 * callback.
 */
package com.ralvalix.health.bloodpressure;

import com.ralvalix.health.ResultCallback;

final class TreadLandscapeMonthListener implements ResultCallback {

	final TreadLandscapeQueryListener owner;

	TreadLandscapeMonthListener(TreadLandscapeQueryListener paramTreadLandscapeQueryListener) {
		owner = paramTreadLandscapeQueryListener;
	}

	@Override
	public final void onValuesPicked(String year, String month) {
		BpTreadLandscape.loadMonth(	owner.owner,
									year,
									month);
	}
}
