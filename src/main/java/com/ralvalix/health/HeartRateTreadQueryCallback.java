/*
 * Handles a month query: a non-empty result is added to the existing records, re-sorted and shown
 * in the list and chart, then the view scrolls to the given first record and the loading dialog
 * closes.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.bloodpressure.BpAdapter;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpFetchListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class HeartRateTreadQueryCallback implements BpFetchListener
{
	final HeartRateTread heartRateThread;
	HeartRateTreadQueryCallback(HeartRateTread m) {
		this.heartRateThread=m;
	}

	@Override
	public final void onState(CONNECTSTATE state)
	{
		// Only CONNECT_600 shows a toast, saying the chosen month has no data; every state then
		// closes the loading dialog.
		switch (state) {
		case CONNECT_600:
			Toast.makeText(heartRateThread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		heartRateThread.loadingDialog.hideLoading();
	}
	@Override
	public final void onRecords(List records,BpData first)
	{
		// Unlike the page loader, this never clears allRecords, so the queried month is merged
		// into what is already loaded.
		if(records.size()!=0){
			heartRateThread.allRecords.addAll(records);
			Collections.sort(heartRateThread.allRecords, heartRateThread.bpManager);
			heartRateThread.filteredRecords.removeAll(heartRateThread.filteredRecords);
			heartRateThread.filteredRecords.addAll(heartRateThread.allRecords);
			heartRateThread.adapter.updateData(heartRateThread.filteredRecords);
			heartRateThread.updateChart(heartRateThread.filteredRecords);
			BpAdapter.saveTimeChoiceFlag(heartRateThread, true);
		}
		// Runs even for an empty result, using whatever record the fetch passed as first.
		heartRateThread.scrollToRecord(first);
		heartRateThread.loadingDialog.hideLoading();
	}

}
