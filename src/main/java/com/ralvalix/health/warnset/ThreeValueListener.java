package com.ralvalix.health.warnset;

/**
 * Interface for handling the selected three-digit value.
 */
public interface ThreeValueListener {
	/**
	 * Called when three digit values are selected.
	 *
	 * @param value The combined value of the three digits
	 */
	void onSelected(String value);
}
