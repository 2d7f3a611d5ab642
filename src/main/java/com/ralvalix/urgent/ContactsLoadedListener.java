/*
 * Copies the three contact numbers from AppConfig.warningSetModel.trackSetting into the fragment's
 * three text views when the settings fetch started by DelayedLoadRunnable reports completion.
 */
package com.ralvalix.urgent;

import com.ralvalix.adapter.CompletionCallback;
import com.ralvalix.config.AppConfig;

final class ContactsLoadedListener implements CompletionCallback {
	final UrgentCallFragment fragment;
	ContactsLoadedListener(UrgentCallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCompleted() {
		// trackSetting is read when onCompleted runs, not when the listener was created.
		fragment.firstNumberView.setText(AppConfig.warningSetModel.trackSetting.getFirstNumber());
		fragment.secondNumberView.setText(AppConfig.warningSetModel.trackSetting.getSecondNumber());
		fragment.thirdNumberView.setText(AppConfig.warningSetModel.trackSetting.getThirdNumber());
	}
}
