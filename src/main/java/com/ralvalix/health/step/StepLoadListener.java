package com.ralvalix.health.step;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

/**
 * Loading Monitor
 */
public interface StepLoadListener {

	/**
	 * Loading finish will trigger this method
	 * @param items Loading item
	 * @param data First item in loaded data.
	 */
	public void onDataLoaded(List items, StepData data);

	/**
	 * Loading failed will trigger this method
	 * @param state
	 */
	public void onConnectStateChanged(CONNECTSTATE state);
}
