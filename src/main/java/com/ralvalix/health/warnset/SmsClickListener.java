package com.ralvalix.health.warnset;

import android.view.View;

import com.ralvalix.health.warnset.WarningSetListData.WARNINGSETTYPE;

final class SmsClickListener implements View.OnClickListener {
	final HealthWarningSet owner;

	SmsClickListener(HealthWarningSet out) {
		owner=out;
	}

	@Override
	public final void onClick(View v) {
		// switchTwoState is read only after access$2600 returns, and it is sent with TYPE_BPSMS.
		HealthWarningSet.access$2600(owner);
		HealthWarningSet.access$1800(owner,owner.switchTwoState, WARNINGSETTYPE.TYPE_BPSMS);
	}

}
