/*
 * Finishes the guardian number screen when its back control is tapped, then applies the shared
 * exit transition; nothing is uploaded on this path.
 */
package com.ralvalix.health.warning;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

/**
 * 设置监护人号码界面点返回
 */
final class WarningSetNumberCloseListener implements View.OnClickListener {
	final WarningSetNumber activity;

	WarningSetNumberCloseListener(WarningSetNumber activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		ActivityTransitions.applyExitTransition(activity);
	}
}
