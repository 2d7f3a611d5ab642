/*
 * On click, opens SleepThreadLandscape with the sleep screen's current sleepDataList, so the
 * full-screen view shows the records already loaded.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.sleep.SleepThreadLandscape;

/**
 * 点击全屏事件
 */
final class SleepLandscapeClickListener implements View.OnClickListener {
	final SleepThread sleepThread;

	SleepLandscapeClickListener(SleepThread mSleepThread) {
		this.sleepThread = mSleepThread;
	}

	@Override
	public final void onClick(View paramView) {
		SleepThreadLandscape.start(sleepThread,sleepThread.sleepDataList);
	}

}
