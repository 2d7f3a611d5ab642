/*
 * Applies a fetched page to CholThread. Position 0 replaces items, and later pages are appended.
 * The merged list is sorted with sorter, copied into displayList, and passed to the adapter and
 * the chart. The time-choice flag and the loading state are then cleared. A connection-state
 * report only clears the loading state.
 */
package com.ralvalix.health;

import com.ralvalix.health.chol.CholData;
import com.ralvalix.health.chol.CholLoadListener;
import com.ralvalix.health.chol.CholRepository;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class LoadResultCallback implements CholLoadListener {
	final CholPageRunnable loader;
	private final int position;

	LoadResultCallback(CholPageRunnable loadr, int position) {
		loader = loadr;
		this.position = position;
	}

	@Override
	public final void onConnectState(CONNECTSTATE connectState) {
		loader.thread.clearLoadingState();
	}

	@Override
	public final void onDataLoaded(List items, CholData pagedResults) {
		if (position == 0) {
			loader.thread.items.removeAll(loader.thread.items);
		}
		loader.thread.items.addAll(items);
		Collections.sort(loader.thread.items, loader.thread.sorter);
		// displayList is refilled in place, so any other reference to it sees the sorted contents.
		loader.thread.displayList.removeAll(loader.thread.displayList);
		loader.thread.displayList.addAll(loader.thread.items);

		loader.thread.adapter.setItems(loader.thread.displayList);

		loader.thread.prepareChartData(loader.thread.displayList);
		// Only the first page refocuses the latest item, so later pages keep the current position.
		if (position == 0)
			loader.thread.focusLatestItem(10);
		CholRepository.setTimeChoiceFlag(loader.thread, false);
		loader.thread.clearLoadingState();
	}
}
