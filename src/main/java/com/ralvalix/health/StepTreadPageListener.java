/*
 * Chart index tap handler: it does nothing without data. Otherwise it selects that step entry and
 * smoothly scrolls the list so the entry lands offsetY times two below the top.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.nozzle.NozzleIndexListener;

final class StepTreadPageListener implements NozzleIndexListener
{
	final StepThread stepThread;
	
	StepTreadPageListener(StepThread w)
	{
		this.stepThread=w;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onIndexClick(int index)
	{
		if(stepThread.dataList.size()==0)return;
		stepThread.setChartSelectedItem(index);
//			关联list
		stepThread.listView.smoothScrollToPositionFromTop(index,(int) (stepThread.offsetY*2));
	}

}
