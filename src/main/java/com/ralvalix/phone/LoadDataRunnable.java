/*
 * Deferred start-up step that onCreate posts with a 10 ms delay; its run calls
 * TrackQuery.initData.
 */
package com.ralvalix.phone;

final class LoadDataRunnable implements Runnable{
	final TrackQuery owner;
	
	LoadDataRunnable(TrackQuery owner){
		this.owner = owner;
	}
	
	@Override
	public void run(){
		TrackQuery.initData(owner);
	}
}
