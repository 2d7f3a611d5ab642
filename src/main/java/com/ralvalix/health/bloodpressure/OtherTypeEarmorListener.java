/*
 * Handles the earmor choice on the BpOtherType picker. It returns result code 1 with the extra
 * "earmor" = "0" added to the picker's launch intent, then finishes it with the scale transition.
 */
package com.ralvalix.health.bloodpressure;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class OtherTypeEarmorListener implements View.OnClickListener {

	final BpOtherType owner;

	OtherTypeEarmorListener(BpOtherType paramBpOtherType) {
		owner = paramBpOtherType;
	}

	@Override
	public final void onClick(View paramView) {
		Bundle extras = new Bundle();
		extras.putString("earmor", "0");
		owner.setResult(1,
						owner.getIntent().putExtras(extras));
		owner.finish();
		ActivityTransitions.applyScaleTransition(owner);
	}
}
