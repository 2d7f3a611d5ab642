/*
 * Opens a date picker for StepTreadLandscape on click, or shows a toast asking to check the
 * network when there is no connection.
 */
package com.ralvalix.health.step;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.health.DatePickDialog;
import com.ralvalix.utils.NetworkUtils;

final class StepTreadLandscapeQueryListener implements View.OnClickListener {

	final StepTreadLandscape activity;

	StepTreadLandscapeQueryListener(
			StepTreadLandscape landscape) {
		this.activity = landscape;
	}

	@Override
	public final void onClick(View view) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, "请先检查网络", Toast.LENGTH_SHORT).show();
		} else {
			DatePickDialog datepickdialog = new DatePickDialog(
					activity, false, 1);
			datepickdialog.show();
			// Picked values go through StepTreadLandscapeQueryCallback to loadMonth.
			datepickdialog.setListener(new StepTreadLandscapeQueryCallback(this));
		}
	}
}
