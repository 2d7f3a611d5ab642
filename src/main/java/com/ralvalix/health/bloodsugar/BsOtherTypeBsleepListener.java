/*
 * Ends the BsOtherTypeLandscape picker with result code 2 and a "bsleep" extra of "0", then
 * applies the scale transition.
 */
package com.ralvalix.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BsOtherTypeBsleepListener implements View.OnClickListener {

	final BsOtherTypeLandscape activity;

	BsOtherTypeBsleepListener(BsOtherTypeLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();// 创建Bundle对象
		bundle.putString("bsleep", "0");
		// The result code, not only the extra key, identifies this choice to the caller.
		activity.setResult(2, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityTransitions.applyScaleTransition(activity);
	}

}
