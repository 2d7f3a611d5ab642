/*
 * Handles the noon choice on the landscape type picker. It returns result code 3 with the extra
 * "noon" = "0" added to the picker's own launch intent, then finishes with the scale transition.
 */
package com.ralvalix.health.bloodpressure;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class LandscapeNoonListener implements View.OnClickListener {

	final BpOtherTypeLandscape owner;

	LandscapeNoonListener(BpOtherTypeLandscape paramBpOtherTypeLandscape) {
		owner = paramBpOtherTypeLandscape;
	}

	@Override
	public final void onClick(View paramView) {
		Bundle extras = new Bundle();
		extras.putString("noon", "0");
		owner.setResult(3, owner.getIntent()
						.putExtras(extras));
		owner.finish();
		ActivityTransitions.applyScaleTransition(owner);
	}
}
