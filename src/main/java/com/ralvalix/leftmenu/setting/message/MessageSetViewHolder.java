/*
 * Caches the name and switch icon views of one settings row, for MessageSetAdapter to reuse.
 */
package com.ralvalix.leftmenu.setting.message;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageSetViewHolder {

	MessageSetViewHolder(MessageSet outer) {
		this.outer = outer;
	}

	TextView nameView;

	ImageView switchIcon;

	final MessageSet outer;

}
