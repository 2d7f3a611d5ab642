/*
 * Closes the settings screen when the title is clicked: it finishes the activity, then applies the
 * exit transition.
 */
package com.ralvalix.leftmenu.setting.message;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

//当点击关闭后退按钮后，关闭当前页面
final class MessageSetCloseListener implements View.OnClickListener {

	MessageSetCloseListener(MessageSet outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View v) {
		outer.finish();
		ActivityTransitions.applyExitTransition(outer);
	}

	final MessageSet outer;

}
