/*
 * Click handler that closes the ExitApp screen with the exit transition, as the finish option
 * does, and also sets AppConfig.isOnline to true.
 */
package com.ralvalix.leftmenu.exit;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;

final class ExitAppQuitListener implements View.OnClickListener {
    final ExitApp app;

    ExitAppQuitListener(final ExitApp exitApp) {
		
        this.app = exitApp;
    }

	@Override
	public final void onClick(View view) {
		app.finish();
		ActivityTransitions.applyExitTransition(app);
		AppConfig.isOnline = true;
	}
}
