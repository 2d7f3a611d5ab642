/*
 * Handles the night choice on the landscape type picker. It returns result code 5 with the extra
 * "night" = "0" added to the picker's own launch intent, then finishes with the scale transition.
 */
package com.ralvalix.health.bloodpressure;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class LandscapeNightListener implements View.OnClickListener {

	final BpOtherTypeLandscape owner;

	LandscapeNightListener(BpOtherTypeLandscape paramBpOtherTypeLandscape) {
		owner = paramBpOtherTypeLandscape;
	}

	@Override
	public final void onClick(View paramView) {
		Bundle extras = new Bundle();
		extras.putString("night", "0");
		owner.setResult(5, owner.getIntent()
						.putExtras(extras));
		owner.finish();
		ActivityTransitions.applyScaleTransition(owner);
	}
}
