/*
 * Callback for the system time fetch in TrackQuery.initData; whatever the status, it queries the
 * first track page for the date from loadDate.
 */
package com.ralvalix.phone;

import com.ralvalix.adapter.ConnectStateListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class ConnectRetryCallback implements ConnectStateListener{
	final TrackQuery owner;
	
	ConnectRetryCallback(TrackQuery owner){
		this.owner = owner;
	}
	
	@Override
	public void onConnectResult(CONNECTSTATE status) {
		TrackQuery.queryLatestTrack(owner, 0, owner.loadDate(), null, 1);
	}
}
