/*
 * Sends the upload checkbox state to SgFragment.uploadSwitchState as 1 when checked and 0 when
 * unchecked, always with type TYPE_BPUPLOAD.
 */
package com.ralvalix.health.warnset;

import android.widget.CompoundButton;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class UploadCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SgFragment owner;

	UploadCheckListener(SgFragment out) {
		owner = out;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		String message = "cb_upload_onoff...checked:" + isChecked;
		boolean logEnabled = AppConfig.logEnabled;

		// The boolean is mapped to an int because uploadSwitchState takes 1 or 0.
		owner.uploadSwitchState(isChecked?1:0, WARNINGSETTYPE.TYPE_BPUPLOAD);
	}

}
