/*
 * Handles the result of a month search for FatTread. A non-empty result is added to the list,
 * sorted, shown, and the time choice flag is saved as true. In every case the view then scrolls to
 * the returned report and the progress dialog closes.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.fat.FatAdapter;
import com.ralvalix.health.fat.FatData;
import com.ralvalix.health.fat.FatLoadListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class FatSearchCallback implements FatLoadListener {
	final FatTread fatTread;

	FatSearchCallback(FatTread fatTread) {
		this.fatTread = fatTread;
	}

	@Override
	public void onConnectState(CONNECTSTATE state) {
		// CONNECT_600 is the only state that shows a toast; the dialog closes for every state.
		if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(this.fatTread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
		}
		this.fatTread.progressDialog.dismissDialog();
	}

	@Override
	public void onDataLoaded(List list, FatData dataReport) {
		if (list.size() != 0) {
			this.fatTread.dataList.addAll(list);
			Collections.sort(this.fatTread.dataList, this.fatTread.fatDataStore);
			this.fatTread.listAdapter.setData(this.fatTread.dataList, this.fatTread.fatType);
			this.fatTread.layoutViews();
			FatAdapter.saveTimeChoiceFlag(this.fatTread, true);
		}
		FatTread.scrollToData(this.fatTread, dataReport);
		this.fatTread.progressDialog.dismissDialog();
	}
}
