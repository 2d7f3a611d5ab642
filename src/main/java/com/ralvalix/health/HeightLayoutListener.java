/*
 * A one-shot layout listener. Once the list is measured, it stores the list height in
 * BpConfig.endOffset and divides it by itemsPerScreen to get startX. The adapter is then built
 * with that row size.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class HeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final CholThread thread;

	HeightLayoutListener(CholThread thread) {
		this.thread = thread;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		// The listener is removed first, so later layout passes don't build the adapter again.
		// Below API 16 the older method name is used.
		if (AndroidVersion.sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
			thread.listView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		} else {
			thread.listView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);
		}
		BpConfig.endOffset = thread.listView.getHeight();
		thread.startX = (BpConfig.endOffset / BpConfig.itemsPerScreen);
		thread.initAdapter(thread.startX);
	}
}
