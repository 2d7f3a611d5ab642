package com.ralvalix.health.warnset;

import android.view.View;

import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class UploadClickListener implements View.OnClickListener {
	final HealthWarningSet owner;

	UploadClickListener(HealthWarningSet out) {
		owner=out;
	}

	@Override
	public final void onClick(View v) {
		// switchOneState is read only after toggleFirstSwitch returns, and it is sent with
		// TYPE_BPUPLOAD.
		owner.toggleFirstSwitch();
		owner.uploadHealthSwitch(owner.switchOneState,WARNINGSETTYPE.TYPE_BPUPLOAD);
	}
}
