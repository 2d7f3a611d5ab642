package com.ralvalix.health.warnset;

/**
 * Receives both wheel picks as ints, the first wheel's pick first and the second wheel's pick
 * second.
 */
public interface OnValuesSelectedListener {
	/**
	 * Called when the values are selected
	 *
	 * @param value1 the first selected value
	 * @param value2 the second selected value
	 */
	void onValuesSelected(int value1, int value2);
}
