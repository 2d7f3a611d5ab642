/*
 * Returns the clicked row's position to the caller as the result code, with an "item" extra of "0"
 * on the original intent, then finishes with the scale transition.
 */
package com.ralvalix.health.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.utils.ActivityTransitions;

final class SleepTypeItemClickListener implements AdapterView.OnItemClickListener {
	final SleepOtherTypeLandscape activity;

	SleepTypeItemClickListener(SleepOtherTypeLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Bundle sleepLabel = new Bundle();
		sleepLabel.putString("item", "0");
			
		activity.setResult(position, activity.getIntent().putExtras(sleepLabel));
		activity.finish();
		
		ActivityTransitions.applyScaleTransition(activity);
		
	}

}
