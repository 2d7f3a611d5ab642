/*
 * Confirm handler for the prompt shown after feedback is submitted: confirming finishes the
 * feedback screen, and cancelling leaves it open.
 */
package com.ralvalix.leftmenu.setting;

import com.ralvalix.nozzle.NozzleStateListener;

final class PromptFinishCallback implements NozzleStateListener {
	final FeedBack activity;

	PromptFinishCallback(final FeedBack activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		this.activity.finish();
	}

	@Override
	public final void onCancel() {
	}
}
