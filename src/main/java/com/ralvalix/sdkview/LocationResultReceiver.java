package com.ralvalix.sdkview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.phone.location.LocationRepository;

final class LocationResultReceiver extends BroadcastReceiver {
	final LoctionActivity locationActivity;

	LocationResultReceiver(LoctionActivity activity) {
		super();
		this.locationActivity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (AppConfig.logEnabled)
			;
		String action = intent.getAction();
		if (action.equals("ACTION_LOC_SUCCESS")) {
			locationActivity.locationInfo = LocationRepository
					.load(locationActivity);
			locationActivity.updateMapLocation();
			locationActivity.updateLocateStatus(1);
		} else if (action.equals("ACTION_LOC_ERROR")) {
			Toast.makeText(locationActivity, "\u5B9A\u4F4D\u5931\u8D25",
					Toast.LENGTH_SHORT).show();
			locationActivity.updateLocateStatus(1);
		}
	}
}
