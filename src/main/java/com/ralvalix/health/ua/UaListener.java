/*
 * Receives a failure connection state, or the newly stored items together with the first entry
 * received.
 */
package com.ralvalix.health.ua;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public interface UaListener {

	public void onRequestFailed(CONNECTSTATE error);

	public void onDataLoaded(List items, UaData newest);

}
