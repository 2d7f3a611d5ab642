/*
 * Delayed chart scroll that, while loading is set and more than five steps exist, jumps to
 * itemWidth times the count minus two.
 */
package com.ralvalix.health;

final class StepTreadScrollRunnable implements Runnable
{
	final StepThread stepThread;
	StepTreadScrollRunnable(StepThread s) {
		this.stepThread=s;
	}

	@Override
	public final void run()
	{
		if(stepThread.loading && stepThread.dataList.size()>5){
			stepThread.scrollView.scrollTo((int) (stepThread.itemWidth*(stepThread.dataList.size()-2)), 0);
		}
	}

}
