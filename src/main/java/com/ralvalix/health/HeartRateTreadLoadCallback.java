/*
 * Receives one page of heart-rate records from BpAdapter.loadPage and merges it into the host:
 * page 0 replaces the records, later pages append. The merged list is sorted, copied into
 * filteredRecords and pushed to the adapter and the chart. The list's loading indicator stops
 * whether data or a connection state arrives.
 */
package com.ralvalix.health;

import com.ralvalix.data.HealthDataRepository;
import com.ralvalix.health.bloodpressure.BpAdapter;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpFetchListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class HeartRateTreadLoadCallback implements BpFetchListener
{
	final HeartRateTreadLoadRunnable loadRunnable;
	private final int pageIndex;
	HeartRateTreadLoadCallback(HeartRateTreadLoadRunnable run,int i) {
		this.loadRunnable=run;
		this.pageIndex=i;
	}

	@Override
	public final void onState(CONNECTSTATE state)
	{
		// Any connection state only ends the loading indicator; the record lists stay as they
		// were.
		loadRunnable.heartRateThread.stopListLoading();
	}
	
	@Override
	public final void onRecords(List records,BpData data)
	{
		// Page 0 is a refresh: removeAll on the list itself empties it, and the data loader is
		// created on first use.
		if(pageIndex==0){
			//刷新page
			loadRunnable.heartRateThread.allRecords.removeAll(loadRunnable.heartRateThread.allRecords);
			if(loadRunnable.heartRateThread.dataLoader==null)	loadRunnable.heartRateThread.dataLoader=new HealthDataRepository(loadRunnable.heartRateThread);
		}
		loadRunnable.heartRateThread.allRecords.addAll(records);
		// The whole list is sorted after each append, so pages end up in bpManager's order
		// whatever order they arrive in.
		Collections.sort(loadRunnable.heartRateThread.allRecords, loadRunnable.heartRateThread.bpManager);
		loadRunnable.heartRateThread.filteredRecords.removeAll(loadRunnable.heartRateThread.filteredRecords);
		loadRunnable.heartRateThread.filteredRecords.addAll(loadRunnable.heartRateThread.allRecords);
		loadRunnable.heartRateThread.adapter.updateData(loadRunnable.heartRateThread.filteredRecords);
		loadRunnable.heartRateThread.updateChart(loadRunnable.heartRateThread.filteredRecords);
		// Only a refresh schedules the 10 ms scroll; appended pages do not.
		if(pageIndex==0)loadRunnable.heartRateThread.scheduleScroll(10);
		BpAdapter.saveTimeChoiceFlag(loadRunnable.heartRateThread, false);
		loadRunnable.heartRateThread.stopListLoading();
	}
}
