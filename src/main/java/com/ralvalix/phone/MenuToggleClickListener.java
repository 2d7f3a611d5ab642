/*
 * Toggles TrackQuery's playback settings side menu: menuOpened flips, and the date text is
 * clickable only while the menu is open; in both cases the sliding menu is reset and the hint is
 * hidden.
 */
package com.ralvalix.phone;

import android.view.View;
import android.view.View.OnClickListener;

final class MenuToggleClickListener implements OnClickListener{
	final TrackQuery owner;
	
	MenuToggleClickListener(TrackQuery owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View onclick){
		if(owner.menuOpened) {
			owner.menuOpened = false;
			owner.dateText.setClickable(false);
		} else {
			owner.menuOpened = true;
			owner.dateText.setClickable(true);
		}
		owner.slidingMenu.reset();
		owner.hintView.setVisibility(View.GONE);
	}
}
