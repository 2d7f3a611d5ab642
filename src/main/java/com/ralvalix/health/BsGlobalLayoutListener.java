/*
 * Runs once after the list view is laid out: it unregisters itself, stores the list height in
 * BpConfig.endOffset, divides that by BpConfig.itemsPerScreen to get the row width, and builds the
 * list adapter with it.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class BsGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BsTread tread;

	BsGlobalLayoutListener(final BsTread tread) {
		this.tread = tread;
	}

	@Override
	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		// Before Jelly Bean the same removal is only available under the older method name.
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
			tread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			tread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		BpConfig.endOffset = tread.listView.getHeight();
		tread.unitWidth = BpConfig.endOffset / BpConfig.itemsPerScreen;
		BsTread.initList(tread, tread.unitWidth);
	}
}
