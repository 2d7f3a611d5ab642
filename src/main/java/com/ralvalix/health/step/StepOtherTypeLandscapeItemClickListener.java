/*
 * Ends the StepOtherTypeLandscape activity when a row is tapped, handing the tapped position back
 * as the result code along with the activity's intent.
 */
package com.ralvalix.health.step;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;

final class StepOtherTypeLandscapeItemClickListener
		implements
			android.widget.AdapterView.OnItemClickListener
{

	final StepOtherTypeLandscape activity;

	StepOtherTypeLandscapeItemClickListener(
			StepOtherTypeLandscape landscape)
	{
		this.activity = landscape;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		String tag = activity.pageName;
		String msg = (new StringBuilder(
				"click..position:"))
				.append(position)
				.toString();
		boolean logEnabled = AppConfig.logEnabled;
		Bundle bundle = new Bundle();
		// The bundle holds "item" as "0" whichever row was chosen, so callers must read the choice
		// from the result code.
		bundle.putString("item", "0");
		Intent intent = activity.getIntent().putExtras(bundle);
		activity.setResult(position, intent);
		activity.finish();
		ActivityTransitions.applyScaleTransition(activity);
	}
}
