/*
 * On click, shows a toast and stops when there is no network; otherwise it opens a DatePickDialog
 * and attaches BsTreadLandscapeSyncCallback so the picked month gets loaded.
 */
package com.ralvalix.health.bloodsugar;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class BsTreadLandscapeSyncClickListener implements View.OnClickListener {

	final BsTreadLandscape activity;

	BsTreadLandscapeSyncClickListener(BsTreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, "请先检查网络", Toast.LENGTH_SHORT).show();
		} else {
			DatePickDialog dialog = new DatePickDialog(activity, false, 1);
			dialog.show();
			dialog.setListener(new BsTreadLandscapeSyncCallback(this));
		}
	}

}
