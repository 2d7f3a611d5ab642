/*
 * Applies the result of an ECG list load to EcgThread and clears its loading state on both success
 * and failure. On success it merges the records into ecgList, asks the page's handler to show the
 * record's image, then re-sorts and refreshes the adapter. On failure it shows a toast chosen by
 * connection state.
 */
package com.ralvalix.health;

import android.os.Message;
import android.widget.Toast;

import com.ralvalix.health.ecg.EcgData;
import com.ralvalix.health.ecg.EcgResultListener;
import com.ralvalix.health.ecg.EcgService;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StorageUtils;

import java.util.Collections;
import java.util.List;

/**
 * 心电数据加载的回调
 */
final class EcgDataLoadCallback implements EcgResultListener {
	final EcgThread thread;

	/**
	 * Mode 0 replaces the current list with the loaded records; any other value appends them.
	 */
	private final int mode;

	EcgDataLoadCallback(EcgThread thread, int mode) {
		this.thread = thread;
		this.mode = mode;
	}

	@Override
	public final void onError(CONNECTSTATE state) {
		if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(this.thread, "没有数据啦", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.thread, "请先检查网络", Toast.LENGTH_SHORT).show();
		}
		this.thread.clearLoadingState();
	}

	@Override
	public final void onLoaded(List data, EcgData record) {
		if (this.mode == 0) {
			this.thread.ecgList.removeAll(this.thread.ecgList);
		}
		this.thread.ecgList.addAll(data);
		// The record's local file picks the message: what 1 carries the file path so the handler
		// can decode it, and what 2 makes the handler load the first entry's image instead.
		if (StorageUtils.fileExists(EcgService.BASE_DIR + record.getLocalFileName())) {
			Message msg = new Message();
			msg.obj = EcgService.BASE_DIR + record.getLocalFileName();
			msg.what = 1;
			this.thread.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 2;
			this.thread.handler.sendMessage(msg);
		}
		Collections.sort(this.thread.ecgList, this.thread.sorter);
		// The adapter can still be null if the layout listener has not yet run initAdapter.
		if (this.thread.adapter != null)
			this.thread.adapter.setItems(this.thread.ecgList);
		EcgService.saveTimeChoiceFlag(this.thread, false);
		this.thread.clearLoadingState();
	}
}
