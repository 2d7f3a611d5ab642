/*
 * Runs once, after the ECG list's first layout, to size list items from the measured list height
 * and then build the adapter.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

/**
 * 布局的监听事件
 */
final class EcgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final EcgThread thread;

	EcgLayoutListener(EcgThread thread) {
		this.thread = thread;
	}

	@Override
	@SuppressLint({ "NewApi" })
	public final void onGlobalLayout() {
		// removeOnGlobalLayoutListener exists only from API 16, so older versions use the older
		// name. Removing the listener first keeps later layout passes from rebuilding the adapter.
		if (AndroidVersion.sdkVersion < 16) {
			this.thread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			this.thread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		// For example, a height of 1200 with itemsPerScreen 6 gives an itemWidth of 200. endOffset
		// is a shared static that the fat and heart-rate scroll listeners also read.
		BpConfig.endOffset = this.thread.listView.getHeight();
		this.thread.itemWidth = (BpConfig.endOffset / BpConfig.itemsPerScreen);
		this.thread.initAdapter(this.thread.itemWidth);
	}
}
