/*
 * Caches one list row's views so a recycled row is refilled without repeated view lookups.
 */
package com.ralvalix.health.chol;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CholViewHolder {
	LinearLayout rowLayout;

	TextView statusText;
	TextView valueText;
	TextView noteText;
	TextView dateText;
	TextView timeText;
	ImageView smallIcon;
	ImageView largeIcon;
}
