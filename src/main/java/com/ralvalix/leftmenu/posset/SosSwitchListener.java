/*
 * Saves the SOS switch from LocFragment: a checked box becomes "1" and an unchecked one "0", sent
 * as TYPE_SGSOSON through LocFragment.saveSetting.
 */
package com.ralvalix.leftmenu.posset;

import android.widget.CompoundButton;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class SosSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final LocFragment fragment;

	SosSwitchListener(final LocFragment frag) {
		fragment = frag;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		String message = "cb_sos_onoff...checked:" + isChecked;
		boolean debug = AppConfig.logEnabled;
		String value;
		if (isChecked) {
			value = "1";
		} else {
			value = "0";
		}

		// The save is skipped with a toast when offline, and the check box stays in its new state.
		fragment.saveSetting(value, WARNINGSETTYPE.TYPE_SGSOSON);

	}

}
