/*
 * Caches a type row's icon and title views for reuse by SleepTypeListAdapter.
 */
package com.ralvalix.health.sleep;

import android.widget.ImageView;
import android.widget.TextView;

final class SleepTypeItemHolder {
	ImageView iconView;
	TextView titleView;
}
