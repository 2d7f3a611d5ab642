/*
 * Runnable whose run reloads the owner fragment's alarms through AlarmSetFragment.loadClocks.
 */
package com.ralvalix.phone;

final class AlarmSetRefreshRunnable implements Runnable{
	final AlarmSetFragment owner;
	
	AlarmSetRefreshRunnable(AlarmSetFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		AlarmSetFragment.loadClocks(owner);
	}
}
