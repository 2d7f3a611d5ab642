/*
 * Saves the location switch from LocFragment: a checked box becomes "1" and an unchecked one "0",
 * sent as TYPE_SGPOSON through LocFragment.saveSetting.
 */
package com.ralvalix.leftmenu.posset;

import android.widget.CompoundButton;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class SmsSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final LocFragment fragment;

	SmsSwitchListener(final LocFragment frag) {
		fragment = frag;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		String message = "cb_sms_onoff...checked:" + isChecked;
		boolean debug = AppConfig.logEnabled;
		String value;
		// Runs on every change to the box's checked state after the listener is attached, whether
		// from a user tap or from a later setChecked call.
		if (isChecked) {
			value = "1";
		} else {
			value = "0";
		}

		fragment.saveSetting(value, WARNINGSETTYPE.TYPE_SGPOSON);

	}

}
