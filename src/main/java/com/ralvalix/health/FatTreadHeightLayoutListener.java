/*
 * Runs after FatTread's list is laid out and its height is known. It stores the height as
 * BpConfig.endOffset, divides it by itemsPerScreen to get maxScrollRange, and passes that value to
 * setupListView.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class FatTreadHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final FatTread fatTread;
	
	FatTreadHeightLayoutListener(FatTread fatTread) {
		this.fatTread = fatTread;
	}
	
	@Override
	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		// The listener removes itself first so later layout passes do not repeat the setup; the
		// removal method's name changed at API 16.
		if (AndroidVersion.sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
			this.fatTread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			this.fatTread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		BpConfig.endOffset = this.fatTread.listView.getHeight();
		this.fatTread.maxScrollRange = (BpConfig.endOffset / BpConfig.itemsPerScreen);
		FatTread.setupListView(this.fatTread, this.fatTread.maxScrollRange);
	}
}
