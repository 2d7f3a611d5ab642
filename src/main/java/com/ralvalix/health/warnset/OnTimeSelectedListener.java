package com.ralvalix.health.warnset;

/**
 * Both parts arrive zero-padded, e.g. "08" and "05".
 */
public interface OnTimeSelectedListener {
	/**
	 * Called when a time is selected
	 *
	 * @param hour the selected hour, two digits
	 * @param minute the selected minute, two digits
	 */
	void onTimeSelected(String hour, String minute);
}
