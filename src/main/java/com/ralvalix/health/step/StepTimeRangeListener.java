/*
 * Turns a picked hours-and-minutes value into total minutes, shows it in spendTimeText and uploads
 * the step warning settings.
 */
package com.ralvalix.health.step;

import com.ralvalix.health.warnset.OnTimeSelectedListener;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.StringUtils;

final class StepTimeRangeListener implements OnTimeSelectedListener {
	final StepWarningSetView view;

	StepTimeRangeListener(StepWarningSetView result) {
		view = result;
	}

	@Override
	public final void onTimeSelected(String hour, String minute) {
		// For example, hour "1" and minute "30" give 90.
		int time = StringUtils.toInt(hour) * 60 + StringUtils.toInt(minute);
		view.spendTimeText.setText(time + "");
		StepWarningSetView.uploadWarningSet(view, WARNINGSETTYPE.TYPE_STEP);
	}

}
