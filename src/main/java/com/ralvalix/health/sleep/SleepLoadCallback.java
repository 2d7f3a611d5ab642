/*
 * Feeds fetched sleep records into the landscape screen: new records are appended, sorted with the
 * activity's popupHelper comparator and laid out again, then the view scrolls to the latest
 * record. Either callback closes the loading dialog.
 */
package com.ralvalix.health.sleep;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class SleepLoadCallback implements SleepCallback {
	final SleepThreadLandscape activity;

	SleepLoadCallback(SleepThreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void onDataLoaded(List sleepBeans, SleepData latestSleep) {
		if(sleepBeans.size() != 0){
			activity.items.addAll(sleepBeans);
			Collections.sort(activity.items, activity.popupHelper);
			
			activity.rebuildLayout();
			SleepAdapter.saveSleepChoiceFlag(activity, true);
		}
		if (latestSleep != null)
			SleepThreadLandscape.scrollToData(activity, latestSleep);
		activity.loadingDialog.dismiss();
	}

	@Override
	public final void onConnectState(CONNECTSTATE state) {
		// Only the no-data state shows a toast; a connection error just closes the dialog.
		if(state == CONNECTSTATE.CONNECT_600){
			Toast.makeText(activity, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
		}
		activity.loadingDialog.dismiss();
	}

}
