/*
 * Ends the BsOtherTypeLandscape picker with result code 4 and an "allday" extra of "0", then
 * applies the scale transition.
 */
package com.ralvalix.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BsOtherTypeAllDayListener implements View.OnClickListener {

	final BsOtherTypeLandscape activity;

	BsOtherTypeAllDayListener(BsOtherTypeLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();// 创建Bundle对象
		bundle.putString("allday", "0");
		// putExtras adds to the launching intent and returns it, so that same intent goes back as
		// the result data.
		activity.setResult(4, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityTransitions.applyScaleTransition(activity);
	}

}
