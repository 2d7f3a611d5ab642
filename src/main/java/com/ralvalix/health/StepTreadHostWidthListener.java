/*
 * After the step chart's scroll view is measured, publishes its width minus a margin and its
 * height to BpConfig, derives itemWidth, refreshes the chart and posts a task after 100 ms.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class StepTreadHostWidthListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final StepThread stepThread;
	
	StepTreadHostWidthListener(StepThread x)
	{
		this.stepThread=x;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onGlobalLayout()
	{
		// Removed before use, so this setup runs only once.
		if(AndroidVersion.sdkVersion<16)
			stepThread.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		else
			stepThread.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

		BpConfig.baseScale=stepThread.scrollView.getWidth()-38;
		BpConfig.startOffset=stepThread.scrollView.getHeight();
		// Example: width 1038 gives baseScale 1000; with itemsPerScreen 5, itemWidth is 250.
		stepThread.itemWidth=BpConfig.baseScale/(BpConfig.itemsPerScreen-1);
		stepThread.refreshChart();
		stepThread.postDelayedTask(100);
	}


}
