/*
 * Holds one number row's title and value views so NumberListAdapter can rebind a recycled row.
 */
package com.ralvalix.health.warnset;

import android.widget.TextView;

final class NumberViewHolder {
	TextView titleView;
	TextView valueView;
	final SgNumberFragment owner;
	
	NumberViewHolder(SgNumberFragment out) {
		owner=out;
	}
}
