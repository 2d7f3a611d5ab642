/*
 * Closes the message screen it was built for when its view is clicked: it finishes the activity,
 * then applies the exit transition.
 */
package com.ralvalix.leftmenu.setting.message;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class MessageContentCloseListener implements View.OnClickListener {

	MessageContentCloseListener(MessageContent outer)
	{
		this.outer = outer;
	}
	
	@Override
    public final void onClick(View v)
    {
    	outer.finish();
    	ActivityTransitions.applyExitTransition(outer);
    }
	
	final MessageContent outer;
	
}
