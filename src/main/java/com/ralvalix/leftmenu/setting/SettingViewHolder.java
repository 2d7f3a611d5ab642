/*
 * Holds the child views of one settings row, so SettingAdapter looks them up once per inflated row
 * instead of on every bind.
 */
package com.ralvalix.leftmenu.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SettingViewHolder {
	View divider;
	TextView subtitle;
	TextView tag;
	TextView title;
	ImageView icon;
	final Setting setting;

	SettingViewHolder(final Setting setting) {
		this.setting = setting;
	}
}
