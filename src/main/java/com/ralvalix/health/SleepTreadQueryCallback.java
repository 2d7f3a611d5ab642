/*
 * Result handler for a month query on the sleep screen: a non-empty result is appended, sorted and
 * shown, and the choice flag is saved as true. The view then scrolls to the first returned entry.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.sleep.SleepAdapter;
import com.ralvalix.health.sleep.SleepCallback;
import com.ralvalix.health.sleep.SleepData;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class SleepTreadQueryCallback implements SleepCallback
{
	final SleepThread sleepThread;
	SleepTreadQueryCallback(SleepThread s) {
		this.sleepThread=s;
	}

	@Override
	public final void onConnectState(CONNECTSTATE state)
	{
		switch (state) {
		// Only CONNECT_600 shows the no-data-for-this-month toast; every state hides the loading
		// dialog.
		case CONNECT_600:
			Toast.makeText(sleepThread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		sleepThread.loadingDialog.hideLoading();
	}
	@Override
	public final void onDataLoaded(List datas,SleepData first)
	{
		// The list is not cleared, so the month is merged into the data already shown.
		if(datas.size()!=0){
			sleepThread.sleepDataList.addAll(datas);
			Collections.sort(sleepThread.sleepDataList, sleepThread.sleepManager);
			sleepThread.adapter.setData(sleepThread.sleepDataList,sleepThread.sleepType);
			sleepThread.updateLayout();
			SleepAdapter.saveSleepChoiceFlag(sleepThread, true);
		}
		sleepThread.scrollToSleepData(first);
		sleepThread.loadingDialog.hideLoading();
	}

}
