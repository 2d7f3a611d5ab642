/*
 * Deferred task that requests one page of heart-rate records for a query; the callback it creates
 * gets the same page number so it can tell a refresh from an append.
 */
package com.ralvalix.health;

import com.ralvalix.health.bloodpressure.BpAdapter;

final class HeartRateTreadLoadRunnable implements Runnable
{
	final HeartRateTread heartRateThread;
	private final boolean refresh;
	private final int page;
	private final String query;
	HeartRateTreadLoadRunnable(HeartRateTread r,int i,String q,boolean b) {
		this.heartRateThread=r;
		this.page=i;
		this.query=q;
		this.refresh=b;
	}

	@Override
	public final void run()
	{
		BpAdapter.loadPage(heartRateThread, page, query, new HeartRateTreadLoadCallback(this,page));
	}

}
