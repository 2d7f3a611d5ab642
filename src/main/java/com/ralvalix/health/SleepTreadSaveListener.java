/*
 * Save button that returns the whole sleep list to the calling activity, then closes this screen
 * with the exit transition.
 */
package com.ralvalix.health;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

import java.io.Serializable;

final class SleepTreadSaveListener implements View.OnClickListener
{
	final SleepThread sleepThread;
	SleepTreadSaveListener(SleepThread s) {
		this.sleepThread=s;
	}

	@Override
	public final void onClick(View v)
	{
		Bundle bundle = new Bundle();
		// The list must be Serializable at runtime, or this cast throws ClassCastException.
		bundle.putSerializable(SleepThread.TAG_NAME, (Serializable) sleepThread.sleepDataList);
		// SleepThread.counter is the result code; the extras travel on the intent that started
		// this screen.
		sleepThread.setResult(SleepThread.counter, sleepThread.getIntent().putExtras(bundle));
		sleepThread.finish();
		ActivityTransitions.applyExitTransition(sleepThread);
	}

}
