/*
 * Runs once after the step list is laid out: stores the list height in the shared
 * BpConfig.endOffset, sets offsetY to that height divided by itemsPerScreen and initialises the
 * list with it.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class StepTreadHostHeightListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final StepThread stepThread;
	
	StepTreadHostHeightListener(StepThread z)
	{
		this.stepThread=z;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onGlobalLayout()
	{
		// Unregistering first stops repeat runs on later layout passes.
		if(AndroidVersion.sdkVersion<16)
			stepThread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		else
			stepThread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

		BpConfig.endOffset=stepThread.listView.getHeight();
		// offsetY is also the per-item length that StepTreadTouchListener uses when scaling chart
		// drags.
		stepThread.offsetY=BpConfig.endOffset/BpConfig.itemsPerScreen;
		stepThread.initListView(stepThread.offsetY);

	}
}
