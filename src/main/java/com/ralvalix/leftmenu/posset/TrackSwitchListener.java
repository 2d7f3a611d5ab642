/*
 * Saves the tracking switch from LocFragment: a checked box becomes "1" and an unchecked one "0",
 * sent as TYPE_SGTRACKON through LocFragment.saveSetting.
 */
package com.ralvalix.leftmenu.posset;

import android.widget.CompoundButton;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class TrackSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final LocFragment fragment;

	TrackSwitchListener(final LocFragment frag) {
		fragment = frag;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		String message = "cb_track_onoff...checked:" + isChecked;
		boolean debug = AppConfig.logEnabled;
		String value;
		if (isChecked) {
			value = "1";
		} else {
			value = "0";
		}

		// Runs for every change to the checked state after attachment; it is independent of the
		// interval list's own TYPE_SGTRACKTIME save.
		fragment.saveSetting(value, WARNINGSETTYPE.TYPE_SGTRACKON);

	}

}
