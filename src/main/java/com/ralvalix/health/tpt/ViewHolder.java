/*
 * Caches one list row's child views so the adapter can refill a recycled row without looking them
 * up again.
 */
package com.ralvalix.health.tpt;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	LinearLayout itemLayout;
	TextView statusText;
	ImageView statusIcon;
	ImageView alertIcon;
	TextView timeText;
	TextView dateText;
	TextView valueText;
	TextView unitText;
}
