/*
 * Opens the time picker in wake mode (type 1), seeded from the activity's stored wake hour and
 * minute.
 */
package com.ralvalix.health.sleep;

import android.view.View;

final class SaveWakeTimeListener implements View.OnClickListener {
	final SleepTimeSet activity;

	SaveWakeTimeListener(SleepTimeSet activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SleepTimeSet.showTimePicker(activity, activity.wakeTimeView.getText().toString(), 1);
	}

}
