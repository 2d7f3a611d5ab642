/*
 * Click handler that hands the BpOtherType activity's own intent back as its result, with code 0
 * and an "allday" extra of "0", then finishes it with a scale transition.
 */
package com.ralvalix.health.bloodpressure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BpAllDayClickListener implements View.OnClickListener {

	final BpOtherType activity;
	
	BpAllDayClickListener(BpOtherType activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("allday", "0");
		
		Intent intent	= 	activity.getIntent();
		activity.setResult(0, intent.putExtras(bundle)); 
		activity.finish();
		ActivityTransitions.applyScaleTransition(activity);
	}

}
