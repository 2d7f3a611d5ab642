/*
 * Closes TrackQuery on a click: the activity finishes first, and then the shared exit transition
 * is applied to it.
 */
package com.ralvalix.phone;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralvalix.utils.ActivityTransitions;

final class BackClickListener implements OnClickListener{
	final TrackQuery owner;
	
	BackClickListener(TrackQuery owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View onclick){
		owner.finish();
		ActivityTransitions.applyExitTransition(owner);
	}
}
