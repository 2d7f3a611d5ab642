/*
 * Merges the records of a picked month into the ECG list while keeping the same record selected,
 * then scrolls to the returned record and dismisses the loading dialog.
 */
package com.ralvalix.health;

import android.widget.Toast;

import com.ralvalix.health.ecg.EcgData;
import com.ralvalix.health.ecg.EcgResultListener;
import com.ralvalix.health.ecg.EcgService;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class EcgMonthLoadCallback implements EcgResultListener {
	final EcgThread thread;

	EcgMonthLoadCallback(EcgThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onError(CONNECTSTATE state) {
		// Only CONNECT_600 shows the "no data for that month" toast. Other states fail silently,
		// but the dialog is still dismissed.
		if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(this.thread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
		}

		this.thread.loadingDialog.dismissDialog();
	}

	@Override
	public final void onLoaded(List data, EcgData record) {

		// An empty result leaves the list, the adapter and the saved flag unchanged, but the page
		// still scrolls to record.
		if (data.size() != 0) {
			// The selected record is found again after sorting, so the landscape page gets its index.
			Object selected = this.thread.selectedIndex < 0 ? null : this.thread.ecgList.get(this.thread.selectedIndex);
			this.thread.ecgList.addAll(data);
			Collections.sort(this.thread.ecgList, this.thread.sorter);
			// If nothing was selected, selected is null and the index stays -1 unless the list
			// contains a null.
			this.thread.selectedIndex = this.thread.ecgList.indexOf(selected);
			this.thread.adapter.setItems(this.thread.ecgList);
			EcgService.saveTimeChoiceFlag(this.thread, true);
		}

		this.thread.scrollToItem(record);
		this.thread.loadingDialog.dismissDialog();
	}
}
