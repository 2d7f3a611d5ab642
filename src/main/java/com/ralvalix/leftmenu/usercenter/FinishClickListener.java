/*
 * Click listener that closes the given ChangePwd screen and then applies the exit transition from
 * ActivityTransitions to it.
 */
package com.ralvalix.leftmenu.usercenter;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class FinishClickListener implements View.OnClickListener {
		
	final ChangePwd activity ; 
	
	FinishClickListener(ChangePwd activity) {
		this.activity = activity ; 
	}
	
	@Override
	public final void onClick(View v) {		
		this.activity.finish();
		ActivityTransitions.applyExitTransition(this.activity);
	}
}
