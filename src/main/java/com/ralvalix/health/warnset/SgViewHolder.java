/*
 * Caches the six views of one SgListAdapter row so a recycled row is rebound without findViewById.
 */
package com.ralvalix.health.warnset;

import android.widget.ImageView;
import android.widget.TextView;

final class SgViewHolder {
	TextView switchView;
	TextView rangeView;
	TextView textView;
	ImageView iconView;
	TextView flagView;
	TextView titleView;
	final SgFragment owner;

	SgViewHolder(SgFragment out) {
		owner = out;
	}
}
