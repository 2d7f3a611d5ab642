package com.ralvalix.nozzle;

public interface NozzleRangeListener {

	/**
	 * Index bounds and label bounds always arrive together. onRangeReset clears them.
	 */
	public void onRangeChanged(int firstIndex, int lastIndex, int firstLabel, int lastLabel);

	public void onRangeReset();
}
