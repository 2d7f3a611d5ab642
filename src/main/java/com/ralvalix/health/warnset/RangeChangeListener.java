/*
 * Callback that receives a pair of ints when a range changes.
 */
package com.ralvalix.health.warnset;

public interface RangeChangeListener {

	void onRangeChanged(int start, int stop);

}
