/*
 * Passes the year and month picked in the date dialog straight to the sleep host's loadMonthData.
 */
package com.ralvalix.health;

final class SleepTreadSyncCallback implements ResultCallback
{
	final SleepTreadSyncListener syncListener;
	SleepTreadSyncCallback(SleepTreadSyncListener s) {
		this.syncListener=s;
	}

	@Override
	public final void onValuesPicked(String year, String month)
	{
		syncListener.sleepThread.loadMonthData(year,month);
	}

}
