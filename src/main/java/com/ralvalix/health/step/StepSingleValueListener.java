/*
 * Applies a single picked value to the step warning-set view's stepCountText and uploads the step
 * warning settings.
 */
package com.ralvalix.health.step;

import com.ralvalix.health.warnset.ValueCallback;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.StringUtils;

final class StepSingleValueListener implements ValueCallback {
	final StepWarningSetView view;

	StepSingleValueListener(StepWarningSetView result) {
		view = result;
	}

	@Override
	public final void onResult(String result) {
		// Shows the int from StringUtils.toInt, not the raw string.
		int stepCount = StringUtils.toInt(result);
		view.stepCountText.setText(stepCount + "");
		StepWarningSetView.uploadWarningSet(view, WARNINGSETTYPE.TYPE_STEP);
	}

}
