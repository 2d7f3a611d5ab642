/*
 * Caches one sleep row's views, found once at inflation and reused by SleepListAdapter when the
 * row is recycled.
 */
package com.ralvalix.health.sleep;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SleepItemHolder {
	LinearLayout container;
	
	TextView dateView;
	TextView weekdayView;
	TextView titleView;
	ImageView stateIcon;
	ImageView highlightIcon;
	
	TextView durationView;
	TextView extraView;
}
