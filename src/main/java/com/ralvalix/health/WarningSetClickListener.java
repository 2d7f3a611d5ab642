package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.chol.CholWarningSetView;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class WarningSetClickListener implements View.OnClickListener {
	final CholThread thread;

	WarningSetClickListener(CholThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View v) {
		// With no user id, Login is started instead.
		if (AppConfig.user.getUserId() == null) {
			ActivityStarter.startActivity(thread, Login.class);
		} else {
			// The warning-settings screen is started only when a user id exists, and the enter
			// transition follows either start.
			ActivityStarter.startActivity(thread, CholWarningSetView.class);
		}
		ActivityTransitions.applyEnterTransition(thread);
	}

}
