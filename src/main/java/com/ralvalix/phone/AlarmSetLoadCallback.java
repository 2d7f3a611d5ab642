/*
 * Keeps AlarmSetFragment's alarmList and adapter in step with load results: CONNECT_600 empties
 * both, a non-empty list replaces the contents, and a null or empty list leaves the current items
 * in place.
 */
package com.ralvalix.phone;

import com.ralvalix.phone.alarmset.ClockResultCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

final class AlarmSetLoadCallback implements ClockResultCallback{
	final AlarmSetFragment owner;
	
	AlarmSetLoadCallback(AlarmSetFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onStatus(CONNECTSTATE status) {
		if (CONNECTSTATE.CONNECT_600 == status) {
			owner.alarmList.removeAll(owner.alarmList);
			owner.adapter.setItems(owner.alarmList);
		}
	}

	@Override
	public void onStatusWithList(CONNECTSTATE status, List clockList) {
		if (clockList == null || clockList.size() == 0) {
			return;
		}
		// Clearing and refilling in place keeps the same list object on the fragment.
		owner.alarmList.removeAll(owner.alarmList);
		owner.alarmList.addAll(clockList);
		owner.adapter.setItems(owner.alarmList);
	}
}
