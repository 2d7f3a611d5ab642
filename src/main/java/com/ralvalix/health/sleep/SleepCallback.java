/*
 * Receives either the newly stored sleep records with the latest record, or a connection state.
 */
package com.ralvalix.health.sleep;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public abstract interface SleepCallback {
	public void onDataLoaded(List sleepBeans, SleepData latestSleep);
	public void onConnectState(CONNECTSTATE state);
}
