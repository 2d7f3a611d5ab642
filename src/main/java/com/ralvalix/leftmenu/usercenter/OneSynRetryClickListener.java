/*
 * Restarts the whole one-key sync on OneSyn when the retry view is tapped.
 */
package com.ralvalix.leftmenu.usercenter;

import android.view.View;

final class OneSynRetryClickListener implements View.OnClickListener {
	final OneSyn oneSyn;

	OneSynRetryClickListener(OneSyn syn) {
		oneSyn = syn;
	}

	@Override
	public final void onClick(View v) {
		OneSyn.startOneKeySync(oneSyn);
	}

}
