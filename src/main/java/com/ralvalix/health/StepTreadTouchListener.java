/*
 * Moves the list when the user drags the chart horizontally. A drag start sets selectedIndex to 1,
 * so only chart movement drives the list.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.nozzle.NozzleRangeListener;

final class StepTreadTouchListener implements NozzleRangeListener
{
	final StepThread stepThread;
	
	StepTreadTouchListener(StepThread w)
	{
		this.stepThread=w;
	}

	@Override
	public final void onScrollStart()
	{
		stepThread.selectedIndex=1;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onHorizontalScroll(int x, int y, int oldx, int oldy)
	{
		if(stepThread.dataList==null || stepThread.dataList.size()==0)return;
		if(x!=oldx && 1==stepThread.selectedIndex)
		{
			stepThread.offsetX=(stepThread.offsetY*stepThread.dataList.size());
			// Example: offsetY 160 and 10 items give 1600; if x falls from 300 to 250 on an 800 px
			// chart, the list scrolls by 100 over 10 ms.
			int offset = (int) ((stepThread.offsetX*(oldx - x)) / stepThread.chartWidth);
			// 先列表处理
			stepThread.listView.smoothScrollBy(offset, 10);
		}
	}

}
