/*
 * Hands the year and month picked in the date dialog to the step host's loadMonth unchanged.
 */
package com.ralvalix.health;

final class StepTreadSyncCallback implements ResultCallback
{

	final StepTreadSyncListener syncListener;
	StepTreadSyncCallback(StepTreadSyncListener listener) {
		this.syncListener=listener;
	}
	
	@Override
	public final void onValuesPicked(String year, String month)
	{
		syncListener.stepThread.loadMonth(year, month);
	}
}
