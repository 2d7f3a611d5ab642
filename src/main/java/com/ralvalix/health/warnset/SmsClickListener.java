package com.ralvalix.health.warnset;

import android.view.View;

import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class SmsClickListener implements View.OnClickListener {
	final HealthWarningSet owner;

	SmsClickListener(HealthWarningSet out) {
		owner=out;
	}

	@Override
	public final void onClick(View v) {
		// switchTwoState is read only after toggleSecondSwitch returns, and it is sent with TYPE_BPSMS.
		owner.toggleSecondSwitch();
		owner.uploadHealthSwitch(owner.switchTwoState, WARNINGSETTYPE.TYPE_BPSMS);
	}

}
