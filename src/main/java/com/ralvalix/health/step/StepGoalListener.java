/*
 * Applies a picked value to the step warning-set view's distanceText and uploads the step warning
 * settings.
 */
package com.ralvalix.health.step;

import com.ralvalix.health.warnset.OnValueSelectedListener;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.StringUtils;

final class StepGoalListener implements OnValueSelectedListener {
	final StepWarningSetView view;

	StepGoalListener(StepWarningSetView result2) {
		view = result2;
	}

	@Override
	public final void onValueSelected(String result) {
		// Shows the int from StringUtils.toInt, not the raw string.
		int goalValue = StringUtils.toInt(result);
		view.distanceText.setText(goalValue + "");
		StepWarningSetView.uploadWarningSet(view, WARNINGSETTYPE.TYPE_STEP);
	}

}
