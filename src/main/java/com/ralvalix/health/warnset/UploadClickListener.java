package com.ralvalix.health.warnset;

import android.view.View;

import com.ralvalix.health.warnset.WarningSetListData.WARNINGSETTYPE;

final class UploadClickListener implements View.OnClickListener {
	final HealthWarningSet owner;

	UploadClickListener(HealthWarningSet out) {
		owner=out;
	}

	@Override
	public final void onClick(View v) {
		// switchOneState is read only after access$2400 returns, and it is sent with
		// TYPE_BPUPLOAD.
		HealthWarningSet.access$2400(owner);
		HealthWarningSet.access$1800(owner,owner.switchOneState,WARNINGSETTYPE.TYPE_BPUPLOAD);
	}
}
