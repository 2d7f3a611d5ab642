/*
 * Opens the landscape type picker from the trend activity, passing 0 to
 * BpOtherTypeLandscape.start.
 */
package com.ralvalix.health.bloodpressure;

import android.view.View;

final class TreadLandscapeSetPositionListener implements View.OnClickListener {

	final BpTreadLandscape owner;

	TreadLandscapeSetPositionListener(BpTreadLandscape paramBpTreadLandscape) {
		owner = paramBpTreadLandscape;
	}

	@Override
	public final void onClick(View paramView) {
		BpOtherTypeLandscape.start(owner, 0);
	}
}
