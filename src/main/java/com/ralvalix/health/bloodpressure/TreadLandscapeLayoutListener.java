/*
 * Runs once, after the trend activity's scroll view is first laid out. It unregisters itself,
 * stores the view's size on the activity, redraws the filtered records and then schedules a
 * refresh.
 */
package com.ralvalix.health.bloodpressure;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.utils.AndroidVersion;

final class TreadLandscapeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final BpTreadLandscape owner;

	TreadLandscapeLayoutListener(BpTreadLandscape paramBpTreadLandscape) {
		owner = paramBpTreadLandscape;
	}

	@Override
	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		// removeOnGlobalLayoutListener exists only from API 16, so older systems use the
		// deprecated name.
		if (AndroidVersion.sdkVersion < 16) {
			owner.scrollView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		} else {
			owner.scrollView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);
		}
		// The item width is 38 pixels less than the scroll view's width; for example, a width of
		// 1038 gives 1000.
		owner.itemWidth = (owner.scrollView.getWidth() - 38);
		owner.itemHeight = owner.scrollView.getHeight();
		BpTreadLandscape.refreshRecords(	owner,
										owner.filteredRecords);
		owner.scheduleRefresh();
	}
}
