/*
 * Handles a tap in the StepOtherType list by ending that activity with the tapped position as its
 * result code.
 */
package com.ralvalix.health.step;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;

final class StepOtherTypeItemClickListener
		implements
			android.widget.AdapterView.OnItemClickListener
{

	final StepOtherType activity;

	StepOtherTypeItemClickListener(StepOtherType activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view,
			int index, long id)
	{
		String tag = activity.pageName;
		String msg = (new StringBuilder(
				"click..position:"))
				.append(index)
				.toString();
		boolean logEnabled = AppConfig.logEnabled;
		Bundle bundle = new Bundle();
		// Every tap stores the same "item" value of "0"; the position travels only in the result
		// code.
		bundle.putString("item", "0");
		Intent intent = activity.getIntent().putExtras(bundle);
		// The caller sees the position itself, e.g. tapping the third row returns result code 2.
		activity.setResult(index, intent);
		activity.finish();
		ActivityTransitions.applyScaleTransition(activity);
	}
}
