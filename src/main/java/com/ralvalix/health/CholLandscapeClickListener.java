/*
 * Click handler that opens the landscape view through CholTreadLandscape.launch, handing it the
 * shared CholThread and that thread's items.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.chol.CholTreadLandscape;

final class CholLandscapeClickListener implements View.OnClickListener {

	final CholThread thread;

	CholLandscapeClickListener(CholThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View view) {
		CholTreadLandscape.launch(thread, thread.items);
	}
}
