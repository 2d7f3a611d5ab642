/*
 * Caches the four child views of one message row, so MessageListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.ralvalix.leftmenu.setting.message;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageListViewHolder {

	MessageListViewHolder(MessageList outer)
	{
		this.outer = outer;
	}
	
	ImageView icon;

	TextView title;
	
	TextView content;
	
	TextView time;

	final MessageList outer;
	
}
