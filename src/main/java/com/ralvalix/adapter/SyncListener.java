/*
 * Told whether a requestSync call got a session id back from the server.
 */
package com.ralvalix.adapter;

/**
 * 同步请求结果监听
 */
public interface SyncListener {
	void onSuccess();

	void onFailure();
}
