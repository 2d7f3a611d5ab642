package com.ralvalix.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.phone.location.LocationRepository;

final class LocationReceiver extends BroadcastReceiver {
	final LoctionFragment owner;

	LocationReceiver(LoctionFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		boolean flag = AppConfig.logEnabled;
		String action = intent.getAction();
		// Only these two actions are handled, and any other action is ignored. A success reloads
		// the saved location before it is shown. Both outcomes call refreshState with 1.
		if (action.equals("ACTION_LOC_SUCCESS")) {
			owner.locationData = LocationRepository.load(owner.getActivity());
			owner.showLocation();
			LoctionFragment.refreshState(owner, 1);
		} else if (action.equals("ACTION_LOC_ERROR")) {
			Toast.makeText(owner.getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
			LoctionFragment.refreshState(owner, 1);
		}
	}
}
