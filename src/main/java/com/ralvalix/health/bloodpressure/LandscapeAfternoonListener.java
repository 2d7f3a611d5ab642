/*
 * Handles the afternoon choice on the landscape type picker. It returns result code 4 with the
 * extra "afternoon" = "0" added to the picker's own launch intent, then finishes the picker and
 * applies the scale transition.
 */
package com.ralvalix.health.bloodpressure;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class LandscapeAfternoonListener implements View.OnClickListener {

	final BpOtherTypeLandscape owner;

	LandscapeAfternoonListener(BpOtherTypeLandscape paramBpOtherTypeLandscape) {
		owner = paramBpOtherTypeLandscape;
	}

	@Override
	public final void onClick(View paramView) {
		Bundle extras = new Bundle();
		extras.putString("afternoon", "0");
		owner.setResult(4, owner.getIntent()
						.putExtras(extras));
		owner.finish();
		ActivityTransitions.applyScaleTransition(owner);
	}
}
