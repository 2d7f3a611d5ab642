/*
 * One-shot layout listener that, once the list view is measured, stores its height in the shared
 * BpConfig.endOffset, derives the host's per-row offset from it and builds the list with that
 * offset.
 */
package com.ralvalix.health;

import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class HeartRateTreadHostHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final HeartRateTread heartRateThread;

	HeartRateTreadHostHeightListener(HeartRateTread x) {
		this.heartRateThread = x;
	}

	@Override
	public final void onGlobalLayout() {
		// Unregisters itself first so later layout passes do not repeat the setup; below API 16
		// only the older method name exists.
		if (AndroidVersion.sdkVersion < 16)
			heartRateThread.listView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		else
			heartRateThread.listView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);

		BpConfig.endOffset = heartRateThread.listView.getHeight();
		// Example: a 1000 px list with itemsPerScreen 5 gives an offset of 200.
		heartRateThread.offset = BpConfig.endOffset
				/ BpConfig.itemsPerScreen;
		heartRateThread.initListView(heartRateThread.offset);
	}
}
