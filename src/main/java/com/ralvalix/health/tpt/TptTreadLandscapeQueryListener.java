/*
 * Handles the landscape screen's query button: without a network connection it only shows a toast;
 * otherwise it opens a date picker whose chosen year and month go, through
 * TptTreadLandscapeQueryCallback, to the screen's data request.
 */
package com.ralvalix.health.tpt;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class TptTreadLandscapeQueryListener implements View.OnClickListener {
	final TptTreadLandscape landscape;

	TptTreadLandscapeQueryListener(TptTreadLandscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public final void onClick(View v) {
		boolean isConnected = NetworkUtils.isNetworkConnected(landscape);
		if (!isConnected) {
			Toast.makeText(landscape, "请先检查网络", Toast.LENGTH_SHORT).show();
		} else {
			DatePickDialog queryDialog = new DatePickDialog(landscape, false, 1);
			queryDialog.show();
			queryDialog.setListener(new TptTreadLandscapeQueryCallback(this));
		}
	}
}
