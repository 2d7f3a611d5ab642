/*
 * Merges one fetched page of sleep data into the host: page 0 empties sleepDataList first, other
 * pages append. The list is then sorted with sleepManager, handed to the adapter with the current
 * sleep type and laid out again. Loading stops on both data and connection-state callbacks.
 */
package com.ralvalix.health;

import com.ralvalix.health.sleep.SleepAdapter;
import com.ralvalix.health.sleep.SleepCallback;
import com.ralvalix.health.sleep.SleepData;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class SleepTreadLoadCallback implements SleepCallback
{
	final SleepTreadLoadRunnable loadRunnable;
	private final int pageIndex;
	SleepTreadLoadCallback(SleepTreadLoadRunnable run,int i) {
		this.loadRunnable=run;
		this.pageIndex=i;
	}

	@Override
	public final void onConnectState(CONNECTSTATE state)
	{
		loadRunnable.sleepThread.stopListLoading();
	}
	@Override
	public final void onDataLoaded(List datas,SleepData first)
	{
		if(pageIndex==0){
			//刷新page
			loadRunnable.sleepThread.sleepDataList.removeAll(loadRunnable.sleepThread.sleepDataList);
		}
		loadRunnable.sleepThread.sleepDataList.addAll(datas);
		Collections.sort(loadRunnable.sleepThread.sleepDataList, loadRunnable.sleepThread.sleepManager);
		loadRunnable.sleepThread.adapter.setData(loadRunnable.sleepThread.sleepDataList,loadRunnable.sleepThread.sleepType);
		loadRunnable.sleepThread.updateLayout();
		// Only a refresh posts the 10 ms delayed task; appended pages do not.
		if(pageIndex==0)loadRunnable.sleepThread.postDelayedTask(10);
		// The choice flag is saved as false here, while a month query saves it as true.
		SleepAdapter.saveSleepChoiceFlag(loadRunnable.sleepThread, false);
		loadRunnable.sleepThread.stopListLoading();
	}
}
