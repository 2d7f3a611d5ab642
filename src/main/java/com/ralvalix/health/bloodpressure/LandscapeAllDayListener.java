/*
 * Handles the all-day choice on the landscape type picker. It returns result code 0, the same
 * value as RESULT_CANCELED, so only the non-null intent carrying "allday" = "0" tells this choice
 * apart from a plain cancel.
 */
package com.ralvalix.health.bloodpressure;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class LandscapeAllDayListener implements View.OnClickListener {

	final BpOtherTypeLandscape owner;

	LandscapeAllDayListener(BpOtherTypeLandscape paramBpOtherTypeLandscape) {
		owner = paramBpOtherTypeLandscape;
	}

	@Override
	public final void onClick(View paramView) {
		Bundle extras = new Bundle();
		extras.putString("allday", "0");
		owner.setResult(0, owner.getIntent()
						.putExtras(extras));
		owner.finish();
		ActivityTransitions.applyScaleTransition(owner);
	}
}
