/*
 * Applies the clock list fetched by LoadAlarmsRunnable to WAlarmSetFragment. A non-empty result
 * replaces the contents of the shared alarms list and refreshes the adapter, while a CONNECT_600
 * failure empties the list.
 */
package com.ralvalix.watch;

import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.watch.healthclock.ClockCallback;

import java.util.List;

final class AlarmSyncCallback implements ClockCallback {
	
	final WAlarmSetFragment fragment;
	
	AlarmSyncCallback(WAlarmSetFragment f) {
		fragment = f;
	}
	
	@Override
	public void onResult(CONNECTSTATE result, List items) {
		if(null == items || items.size() == 0)
			return;
		else{
			// Each call removes whatever sits at index 4, so the two calls drop the fifth and
			// sixth entries. A list of six leaves four, and a list shorter than six throws.
			items.remove(4);
			items.remove(4);
			// Clearing and refilling in place keeps the same list object that the adapter and
			// fragment share.
			fragment.alarms.removeAll(fragment.alarms);
			fragment.alarms.addAll(items);
			fragment.alarmAdapter.setItems(fragment.alarms);
		}
	}
	
	@Override
	public void onFailure(CONNECTSTATE result) {
		if (ConnectUtils.CONNECTSTATE.CONNECT_600 == result) {
			fragment.alarms.removeAll(fragment.alarms);
			fragment.alarmAdapter.setItems(fragment.alarms);
		}
	}

}
