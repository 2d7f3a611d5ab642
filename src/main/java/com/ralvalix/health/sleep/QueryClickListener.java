/*
 * Asks for a month to query: without a network it shows a toast and stops, otherwise it opens a
 * date picker whose picked year and month go through VerifyCallback.
 */
package com.ralvalix.health.sleep;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class QueryClickListener implements View.OnClickListener {
	final SleepThreadLandscape activity;

	QueryClickListener(SleepThreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(!NetworkUtils.isNetworkConnected(activity)){
			Toast.makeText(activity, "请先检查网络", Toast.LENGTH_SHORT).show();
			return;
		}else{
			DatePickDialog dialog = new DatePickDialog(activity, false, 1);
			dialog.show();
			dialog.setListener(new VerifyCallback(this));
		}
		return;
	}

}
