/*
 * Click handler that finishes the given ExitApp screen and then applies the shared exit transition
 * to it.
 */
package com.ralvalix.leftmenu.exit;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class ExitAppFinishListener implements View.OnClickListener {
    final ExitApp app;

    ExitAppFinishListener(final ExitApp exitApp) {
		
        this.app = exitApp;
    }

	@Override
	public final void onClick(View view) {
		app.finish();
		ActivityTransitions.applyExitTransition(app);
	}
}
