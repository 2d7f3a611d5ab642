/*
 * Reacts to a tap on a chart index: selects that sleep entry and smoothly scrolls the list so the
 * entry sits two row heights from the top.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.nozzle.NozzleIndexListener;

final class SleepTreadPageListener implements NozzleIndexListener
{
	final SleepThread sleepThread;
	SleepTreadPageListener(SleepThread s) {
		this.sleepThread=s;
	}
	@SuppressLint("NewApi")
	@Override
	public final void onIndexClick(int index)
	{
		// With no data there is nothing to select, so the tap is ignored.
		if(sleepThread.sleepDataList.size()==0)return;
		sleepThread.selectItem(index);
		sleepThread.listView.smoothScrollToPositionFromTop(index,(int) (sleepThread.endOffset*2));
	}

}
