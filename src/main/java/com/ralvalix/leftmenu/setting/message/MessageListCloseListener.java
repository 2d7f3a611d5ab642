/*
 * Closes the message list when the title is clicked: it finishes the activity, then applies the
 * exit transition.
 */
package com.ralvalix.leftmenu.setting.message;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

//当点击关闭后退按钮后，关闭当前页面
final class MessageListCloseListener implements View.OnClickListener {

	MessageListCloseListener(MessageList outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View v) {
		outer.finish();
		ActivityTransitions.applyExitTransition(outer);
	}

	final MessageList outer;

}
