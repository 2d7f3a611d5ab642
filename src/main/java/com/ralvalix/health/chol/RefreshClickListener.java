/*
 * On click, toasts a prompt when no network is connected. Otherwise it opens a date picker and
 * attaches a RefreshCallback, which hands the two picked values to
 * CholTreadLandscape.onMonthPicked.
 */
package com.ralvalix.health.chol;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class RefreshClickListener implements View.OnClickListener {

	final CholTreadLandscape activity;

	RefreshClickListener(CholTreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, "请先检查网络", Toast.LENGTH_SHORT).show();
		} else {
			DatePickDialog pickDialog = new DatePickDialog(activity, false, 1);
			pickDialog.show();
			pickDialog.setListener(new RefreshCallback(this));
		}
	}

}
