/*
 * Receives either a connection error or a CONNECTSTATE result code.
 */
package com.ralvalix.adapter;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

public interface ConnectCallback {
	
	void onError();
	
	void onResult(CONNECTSTATE result);

}
