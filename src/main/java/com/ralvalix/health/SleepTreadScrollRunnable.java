/*
 * Delayed scroll that moves the chart to the second-last item while loading is set and more than
 * five entries exist. For example, 10 entries of 250 px scroll to 2000.
 */
package com.ralvalix.health;

final class SleepTreadScrollRunnable implements Runnable
{
	final SleepThread sleepThread;
	SleepTreadScrollRunnable(SleepThread s) {
		this.sleepThread=s;
	}

	@Override
	public final void run()
	{
		if(sleepThread.loading && sleepThread.sleepDataList.size()>5){
			sleepThread.scrollView.scrollTo((int) (sleepThread.itemWidth*(sleepThread.sleepDataList.size()-2)), 0);
		}
	}

}
