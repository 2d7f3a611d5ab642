/*
 * Gets a connection state, or new records plus the first fetched record.
 */
package com.ralvalix.health.bloodpressure;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public interface BpFetchListener {
	
	void onState(CONNECTSTATE state);

	void onRecords(List records, BpData nowData);
}
