/*
 * Caches one list row's child views for UaListAdapter. It is kept in the row's tag, so the views
 * are looked up only once.
 */
package com.ralvalix.health.ua;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	LinearLayout rowLayout;
	TextView statusView;
	ImageView lowArrow;
	ImageView highArrow;
	TextView valueView;
	TextView labelView;
	TextView dateView;
	TextView timeView;
}
