/*
 * Runnable that fetches one page of step data for the query through StepAdapter.fetchStepPage; it
 * passes a StepRefreshListener that holds this runnable and the page number.
 */
package com.ralvalix.health;

import com.ralvalix.health.step.StepAdapter;

final class StepTreadLoadRunnable implements Runnable
{
	final StepThread stepThread;
	private final boolean refresh;
	private final int page;
	private final String query;
	StepTreadLoadRunnable(StepThread s,int i,String q,boolean r) {
		this.stepThread=s;
		this.page=i;
		this.query=q;
		this.refresh=r;
	}

	@Override
	public final void run()
	{
		StepAdapter.fetchStepPage(stepThread, page, query, new StepRefreshListener(this,page));
	}

}
