/*
 * Passes the animator's animation-end event to TrackQuery's handler as message 1, so it is
 * processed on the thread that created the handler.
 */
package com.ralvalix.phone;

import com.ralvalix.phone.location.AnimationEndListener;

final class TrackPlayerUpdateListener implements AnimationEndListener{
	final TrackQuery owner;
	
	TrackPlayerUpdateListener(TrackQuery owner){
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd(){
		owner.handler.sendEmptyMessage(1);
	}
}
