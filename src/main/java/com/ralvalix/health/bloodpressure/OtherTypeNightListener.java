/*
 * Handles the night choice on the BpOtherType picker. It returns result code 5 with the extra
 * "night" = "0" added to the picker's launch intent, then finishes it with the scale transition.
 */
package com.ralvalix.health.bloodpressure;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class OtherTypeNightListener implements View.OnClickListener {

	final BpOtherType owner;

	OtherTypeNightListener(BpOtherType paramBpOtherType) {
		owner = paramBpOtherType;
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
