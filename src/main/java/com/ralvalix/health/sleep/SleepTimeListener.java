/*
 * Stores a picked bedtime or wake time on the owning SleepTimeSet and shows it there. Once both
 * hours pass the range checks, it saves the pair through SleepTimeSet.saveSleepTime.
 */
package com.ralvalix.health.sleep;

import android.widget.Toast;

import com.ralvalix.health.warnset.OnTimeSelectedListener;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.StringUtils;

final class SleepTimeListener implements OnTimeSelectedListener {
	final SleepTimeSet sleepSet;
	private final int mode;

	SleepTimeListener(SleepTimeSet set, int mode) {
		sleepSet = set;
		this.mode = mode;
	}

	@Override
	public final void onTimeSelected(String hour, String minutes) {
		// Mode 0 edits the bedtime and mode 1 the wake time. Any other mode changes nothing but
		// still runs the checks and the save. The views show the raw strings, while the fields
		// hold the parsed ints.
		if (mode == 0) {
			sleepSet.sleepHour = StringUtils.toInt(hour);
			sleepSet.sleepMinute = StringUtils.toInt(minutes);
			sleepSet.sleepTimeView.setText(hour + ":" + minutes);
		} else if (mode == 1) {
			sleepSet.wakeHour = StringUtils.toInt(hour);
			sleepSet.wakeMinute = StringUtils.toInt(minutes);
			sleepSet.wakeTimeView.setText(hour + ":" + minutes);
		}

		// Bedtime hour must be at least 12 and wake hour at most 12; otherwise only a toast is shown.
		if (sleepSet.sleepHour < 12) {
			// The checks use both stored hours, whichever one was just picked, so 22 and 7 save
			// and 11 stops here.
			Toast.makeText(sleepSet, "请选择在12:00~23:59之间", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (sleepSet.wakeHour > 12) {
			Toast.makeText(sleepSet, "请选择在01:00~11:59之间", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		SleepTimeSet.saveSleepTime(sleepSet, WARNINGSETTYPE.TYPE_SLEEP);
	}

}
