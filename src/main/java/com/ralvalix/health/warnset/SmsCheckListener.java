/*
 * Sends the SMS checkbox state to SgFragment.uploadSwitchState as 1 when checked and 0 when
 * unchecked, always with type TYPE_BPSMS.
 */
package com.ralvalix.health.warnset;

import android.widget.CompoundButton;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class SmsCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SgFragment owner;

	SmsCheckListener(SgFragment upLoadWarningFragment) {
		owner = upLoadWarningFragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		String message = "cb_sms_onoff...checked:" + arg1;
		boolean logEnabled = AppConfig.logEnabled;
		// The boolean is mapped to an int because uploadSwitchState takes 1 or 0, not true or
		// false.
		owner.uploadSwitchState(arg1?1:0, WARNINGSETTYPE.TYPE_BPSMS);
		
	}
}
