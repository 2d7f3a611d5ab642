/*
 * Handles the result of a chol data load for the landscape chart activity. Both callbacks end by
 * dismissing its loading dialog, and a no-data toast appears only for CONNECT_600.
 */
package com.ralvalix.health.chol;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class CholLoadCallback implements CholLoadListener {

	final CholTreadLandscape activity;

	CholLoadCallback(CholTreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void onConnectState(CONNECTSTATE connectState) {
		if (connectState == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(activity, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
		}
		activity.loadingDialog.dismiss();
	}

	@Override
	public final void onDataLoaded(List records, CholData dateData) {
		// New records are appended, the whole list is resorted with the activity's comparator, the
		// chart is redrawn, and the time-choice flag is set.
		if (records.size() != 0) {
			activity.records.addAll(records);

			Collections.sort(activity.records, activity.dateComparator);

			CholTreadLandscape.renderChart(activity, activity.records);
			CholRepository.setTimeChoiceFlag(activity, true);
		}

		if (dateData != null) {
			CholTreadLandscape.scrollToData(activity, dateData);
		}
		activity.loadingDialog.dismiss();
	}

}
