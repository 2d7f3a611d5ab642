/*
 * One-shot layout listener for the sleep screen: after the list is laid out, it stores the list
 * height in BpConfig.endOffset, keeps the per-row share in the host's endOffset and initialises
 * the list with it.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class SleepTreadHostHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SleepThread sleepThread;

	SleepTreadHostHeightListener(SleepThread s) {
		this.sleepThread = s;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onGlobalLayout() {
		// Removing itself first keeps this from running on every later layout pass.
		if (AndroidVersion.sdkVersion < 16)
			sleepThread.listView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		else
			sleepThread.listView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);

		BpConfig.endOffset = sleepThread.listView.getHeight();
		// The host's endOffset is doubled later as the top offset when a chart index is tapped.
		sleepThread.endOffset = BpConfig.endOffset
				/ BpConfig.itemsPerScreen;
		sleepThread.initListView(sleepThread.endOffset);
	}
}
