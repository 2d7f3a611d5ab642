/*
 * Opens the time picker in sleep mode (type 0), seeded from the activity's stored sleep hour and
 * minute.
 */
package com.ralvalix.health.sleep;

import android.view.View;

final class SaveSleepTimeListener implements View.OnClickListener {
	final SleepTimeSet activity;

	SaveSleepTimeListener(SleepTimeSet activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SleepTimeSet.showTimePicker(activity, activity.sleepTimeView.getText().toString(), 0);
	}

}
