/*
 * Save button that sends the step list back to the caller as a Serializable extra under
 * StepThread.tag, with StepThread.selectedTab as the result code, then finishes with the exit
 * transition.
 */
package com.ralvalix.health;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

import java.io.Serializable;

final class StepTreadSaveListener implements View.OnClickListener
{
	final StepThread stepThread;
	StepTreadSaveListener(StepThread w)
	{
		this.stepThread=w;
	}

	@Override
	public final void onClick(View v)
	{
		Bundle bundle = new Bundle();
		 // Throws ClassCastException if the list's runtime type is not Serializable.
		 bundle.putSerializable(StepThread.tag, (Serializable) stepThread.dataList);
		 stepThread.setResult(StepThread.selectedTab, stepThread.getIntent().putExtras(bundle));
		 stepThread.finish();
		 ActivityTransitions.applyExitTransition(stepThread);
	}

}
