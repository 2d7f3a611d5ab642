/*
 * Handles the query button of the trend activity. Without a network connection it shows a short
 * toast asking the user to check the network. Otherwise it opens a date picker whose picked year
 * and month reach TreadLandscapeMonthListener.
 */
package com.ralvalix.health.bloodpressure;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class TreadLandscapeQueryListener implements View.OnClickListener {

	final BpTreadLandscape owner;

	TreadLandscapeQueryListener(BpTreadLandscape paramBpTreadLandscape) {
		owner = paramBpTreadLandscape;
	}

	@Override
	public final void onClick(View paramView) {
		if (!NetworkUtils.isNetworkConnected(owner)) {
			Toast.makeText(owner, "请先检查网络", Toast.LENGTH_SHORT).show();
		} else {
			DatePickDialog pickDialog = new DatePickDialog(owner, false, 1);
			pickDialog.show();
			pickDialog.setListener(new TreadLandscapeMonthListener(this));
		}
	}
}
