/*
 * Forwards the year and month picked in the date dialog to the landscape screen's data request,
 * reaching that screen through the listener that opened the dialog.
 */
package com.ralvalix.health.tpt;

import com.ralvalix.health.ResultCallback;

final class TptTreadLandscapeQueryCallback implements ResultCallback {
	final TptTreadLandscapeQueryListener clickListener;

	TptTreadLandscapeQueryCallback(TptTreadLandscapeQueryListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onValuesPicked(String year, String month) {
		TptTreadLandscape.requestData(clickListener.landscape, year, month);
	}
}
