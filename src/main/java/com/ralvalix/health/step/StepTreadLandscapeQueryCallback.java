/*
 * Passes the two values picked in the date dialog to StepTreadLandscape.loadMonth, using the
 * activity held by the query listener.
 */
package com.ralvalix.health.step;

import com.ralvalix.health.ResultCallback;

final class StepTreadLandscapeQueryCallback implements
		ResultCallback {

	final StepTreadLandscapeQueryListener listener;

	StepTreadLandscapeQueryCallback(
			StepTreadLandscapeQueryListener querylistener) {
		this.listener = querylistener;
	}

	@Override
	public final void onValuesPicked(String string, String string1) {
		StepTreadLandscape.loadMonth(listener.activity, string, string1);
	}
}
