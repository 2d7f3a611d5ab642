/*
 * Opens the landscape ECG page with ecgList and the currently selected index, then applies the
 * enter transition to the current page.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.ecg.EcgLanscape;
import com.ralvalix.utils.ActivityTransitions;

/**
 * 打开横屏心电图的点击事件
 */
final class EcgLandscapeClickListener implements View.OnClickListener {
	final EcgThread thread;

	EcgLandscapeClickListener(EcgThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View view) {
		EcgLanscape.start2(thread, this.thread.ecgList, this.thread.selectedIndex);
		ActivityTransitions.applyEnterTransition(thread);
	}
}
