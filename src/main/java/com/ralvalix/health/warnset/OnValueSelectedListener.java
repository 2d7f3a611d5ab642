package com.ralvalix.health.warnset;

/**
 * Callback that receives one picked value as its displayed text.
 */
public interface OnValueSelectedListener {
	/**
	 * Called when a value is selected
	 *
	 * @param value the selected value
	 */
	void onValueSelected(String value);
}
