/*
 * Receives a connection error state, or the new records with the response's first record.
 */
package com.ralvalix.health.ecg;

import com.ralvalix.utils.ConnectUtils;

import java.util.List;

/**
 * 心电结果侦听
 * 
 *
 */
public interface EcgResultListener {
	void onError(ConnectUtils.CONNECTSTATE  state);
	void onLoaded(List data,EcgData first);
}
