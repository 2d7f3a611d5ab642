/*
 * Caches the four TextViews of one WarningSetAdapter row for reuse when the row is recycled.
 */
package com.ralvalix.health.warnset;

import android.widget.TextView;

final class WarningSetViewHolder {
	TextView hiddenView;
	TextView titleView;
	TextView shownView;
	TextView valueView;
	final HealthWarningSet owner;

	WarningSetViewHolder(HealthWarningSet out) {
		owner=out;
	}

}
