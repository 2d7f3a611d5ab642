package com.ralvalix.health.warnset;

/**
 * Interface for handling selected range values.
 */
public interface RangeSelectedListener {
	/**
	 * Called when range values are selected.
	 *
	 * @param upperValue The upper value of the range
	 * @param lowerValue The lower value of the range
	 */
	void onRangeSelected(float upperValue, float lowerValue);
}
