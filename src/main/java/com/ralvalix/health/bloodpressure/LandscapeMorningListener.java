/*
 * Handles the morning choice on the landscape type picker. It returns result code 2 with the extra
 * "morning" = "0" added to the picker's own launch intent, then finishes with the scale
 * transition.
 */
package com.ralvalix.health.bloodpressure;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class LandscapeMorningListener implements View.OnClickListener {

	final BpOtherTypeLandscape owner;

	LandscapeMorningListener(BpOtherTypeLandscape paramBpOtherTypeLandscape) {
		owner = paramBpOtherTypeLandscape;
	}

	@Override
	public final void onClick(View paramView) {
		Bundle extras = new Bundle();
		extras.putString("morning", "0");
		owner.setResult(2, owner.getIntent()
						.putExtras(extras));
		owner.finish();
		ActivityTransitions.applyScaleTransition(owner);
	}
}
