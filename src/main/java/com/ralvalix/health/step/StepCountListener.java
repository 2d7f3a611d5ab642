/*
 * Applies a three-value picker result to the step warning-set view's kcalText and uploads the step
 * warning settings.
 */
package com.ralvalix.health.step;

import com.ralvalix.health.warnset.ThreeValueListener;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.StringUtils;

final class StepCountListener implements ThreeValueListener {
	final StepWarningSetView view;

	StepCountListener(StepWarningSetView result3) {
		view = result3;
	}

	@Override
	public final void onSelected(String value) {
		// Shows the int from StringUtils.toInt, not the raw string.
		int foodCount = StringUtils.toInt(value);
		view.kcalText.setText(foodCount + "");
		StepWarningSetView.uploadWarningSet(view, WARNINGSETTYPE.TYPE_STEP);
	}

}
