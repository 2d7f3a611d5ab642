/*
 * Opens the landscape body-fat chart with the current data list.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.fat.FatTreadLandscape;

final class FatLandscapeClickListener implements View.OnClickListener {
	final FatTread thread;

	FatLandscapeClickListener(FatTread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View paramView) {
		
		FatTreadLandscape.start(this.thread, this.thread.dataList);
	}
}
