/*
 * Click handler for the close label of the article screen; finishes HealthDetailInfo and applies
 * the exit transition.
 */
package com.ralvalix.leftmenu.healthinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class HealthDetailCloseListener implements View.OnClickListener{
	final HealthDetailInfo detail;

	HealthDetailCloseListener(final HealthDetailInfo detail ) {
		this.detail = detail;
	}
	
	@Override
	public final void onClick(View view) {
		detail.finish();
		ActivityTransitions.applyExitTransition(detail);
	}
	
}
