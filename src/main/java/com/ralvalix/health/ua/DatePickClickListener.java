/*
 * Opens a date picker when the date control is tapped, or shows a toast and stops when there is no
 * network. The chosen year and month reach the activity through DateSelectCallback.
 */
package com.ralvalix.health.ua;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class DatePickClickListener implements View.OnClickListener {

	final UaTreadLandscape activity;
	
	DatePickClickListener(UaTreadLandscape activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, "请先检查网络", Toast.LENGTH_SHORT).show();
			return;
		}
		DatePickDialog datePickDialog = new DatePickDialog(activity, false,
				1);
		datePickDialog.show();
		datePickDialog.setListener(new DateSelectCallback(this));
	}

}
