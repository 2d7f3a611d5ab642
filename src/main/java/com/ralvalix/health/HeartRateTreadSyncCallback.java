/*
 * Forwards the year and month chosen in the date picker to the heart-rate host's loadMonth,
 * unchanged as strings.
 */
package com.ralvalix.health;

final class HeartRateTreadSyncCallback implements ResultCallback
{
	final HeartRateTreadSyncListener syncListener;
	HeartRateTreadSyncCallback(HeartRateTreadSyncListener sL) {
		this.syncListener=sL;
	}

	@Override
	public final void onValuesPicked(String year, String month)
	{
		syncListener.heartRateThread.loadMonth(year, month);
	}

}
