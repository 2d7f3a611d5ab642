/*
 * Watches the ECG list's scroll state and marks the load state as 2 once the user starts dragging.
 */
package com.ralvalix.health;

import android.widget.AbsListView;

import com.ralvalix.config.AppConfig;

final class EcgScrollListener implements AbsListView.OnScrollListener {
	final EcgThread thread;

	EcgScrollListener(EcgThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
		if (2 == this.thread.loadState) {
			boolean logEnabled = AppConfig.logEnabled;
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		String str = "listView scroll changed...scrollstate:" + paramInt;
		boolean logEnabled = AppConfig.logEnabled;
		switch (paramInt) {
		default:
			return;
		// State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL. Idle and fling states return without
		// changes.
		case 1:
			this.thread.markLoaded(2);
		}

	}
}
