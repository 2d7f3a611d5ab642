/*
 * Forwards the year and month picked in the date dialog to BsTreadLandscape.loadMonth, using the
 * activity of the listener that opened the dialog.
 */
package com.ralvalix.health.bloodsugar;

import com.ralvalix.health.ResultCallback;

final class BsTreadLandscapeSyncCallback implements ResultCallback {

	final BsTreadLandscapeSyncClickListener owner;

	BsTreadLandscapeSyncCallback(BsTreadLandscapeSyncClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onValuesPicked(String year, String month) {
		BsTreadLandscape.loadMonth(owner.activity, year, month);
	}

}
