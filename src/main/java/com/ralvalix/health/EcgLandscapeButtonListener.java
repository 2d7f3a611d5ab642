/*
 * Opens the landscape ECG screen with the whole list and the current selectedIndex, then applies
 * the enter transition.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.ecg.EcgLanscape;
import com.ralvalix.utils.ActivityTransitions;

final class EcgLandscapeButtonListener implements View.OnClickListener {
	final EcgThread thread;

	EcgLandscapeButtonListener(EcgThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View paramView) {
		EcgLanscape.start2(thread, this.thread.ecgList, this.thread.selectedIndex);
		ActivityTransitions.applyEnterTransition(thread);
	}
	
}
