/*
 * Handles the result of a monthly temperature query for the landscape trend screen. Non-empty
 * records are merged into the screen's list, sorted and redrawn, and a time-choice flag is saved;
 * a non-null latest reading updates the status. A CONNECT_600 failure shows a no-data toast, and
 * every outcome closes the loading dialog.
 */
package com.ralvalix.health.tpt;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class TptTreadLandscapeDataCallback implements TptCallback {
	final TptTreadLandscape landscape;

	TptTreadLandscapeDataCallback(TptTreadLandscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public final void onFailure(CONNECTSTATE state) {
		if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(landscape, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
		}
		landscape.loadingDialog.close();
	}

	@Override
	public final void onLoaded(List records, TptData latest) {
		if (records.size() != 0) {
			landscape.records.addAll(records);
			Collections.sort(landscape.records, landscape.comparator);
			TptTreadLandscape.drawData(landscape, landscape.records);
			TptRequests.saveTimeChoiceFlag(landscape, true);
		}
		if (latest != null) {
			TptTreadLandscape.updateStatus(landscape, latest);
		}

		landscape.loadingDialog.close();
	}
}
