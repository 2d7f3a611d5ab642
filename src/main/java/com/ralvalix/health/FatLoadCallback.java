/*
 * Receives one page of fat records for FatTread. Page 0 replaces the list and later pages append
 * to it. The list is then sorted with fatDataStore, passed to the adapter and laid out. Loading
 * stops both on success and on any connection state report.
 */
package com.ralvalix.health;

import com.ralvalix.health.fat.FatAdapter;
import com.ralvalix.health.fat.FatData;
import com.ralvalix.health.fat.FatLoadListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class FatLoadCallback implements FatLoadListener {
	final FatLoadRunnable task;
	private final int page;

	FatLoadCallback(FatLoadRunnable task, int page) {
		this.task = task;
		this.page = page;
	}

	@Override
	public void onDataLoaded(List list, FatData dataReport) {
		// Calling removeAll with the list itself empties it, so a page 0 reload keeps no stale
		// rows.
		if (this.page == 0) {
			this.task.fatTread.dataList.removeAll(this.task.fatTread.dataList);
		}
		this.task.fatTread.dataList.addAll(list);
		Collections.sort(this.task.fatTread.dataList, this.task.fatTread.fatDataStore);
		this.task.fatTread.listAdapter.setData(this.task.fatTread.dataList, this.task.fatTread.fatType);
		this.task.fatTread.layoutViews();
		if (this.page == 0) {
			FatTread.postDelayedTask(this.task.fatTread, 10);
		}
		FatAdapter.saveTimeChoiceFlag(this.task.fatTread, false);
		FatTread.stopLoading(this.task.fatTread);
	}

	@Override
	public void onConnectState(CONNECTSTATE state) {
		FatTread.stopLoading(this.task.fatTread);
	}
}
