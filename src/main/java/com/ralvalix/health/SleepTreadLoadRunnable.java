/*
 * Runnable that asks SleepAdapter for one page of sleep data matching the query; its
 * SleepTreadLoadCallback gets the same page number to tell a refresh from an append.
 */
package com.ralvalix.health;

import com.ralvalix.health.sleep.SleepAdapter;

final class SleepTreadLoadRunnable implements Runnable
{
	final SleepThread sleepThread;
	private final boolean refresh;
	private final int page;
	private final String query;
	SleepTreadLoadRunnable(SleepThread s,int i,String q,boolean r) {
		this.sleepThread=s;
		this.page=i;
		this.query=q;
		this.refresh=r;
	}

	@Override
	public final void run()
	{
		SleepAdapter.loadSleepPage(sleepThread, page, query, new SleepTreadLoadCallback(this,page));
	}

}
