/*
 * Delayed task posted by WAlarmSetFragment.lazyLoad that queries clocks through alarmSender and
 * routes the answer to AlarmSyncCallback. It does nothing while alarmSender is still null.
 */
package com.ralvalix.watch;

final class LoadAlarmsRunnable implements Runnable {
	
	final WAlarmSetFragment fragment;
	
	LoadAlarmsRunnable(WAlarmSetFragment f) {
		fragment = f;
	}
	
	@Override
	public void run() {
		
		if (null != fragment.alarmSender) {
			fragment.alarmSender.queryClocks(fragment.getActivity(), new AlarmSyncCallback(fragment));
		}
	
	}

}
