/*
 * Receives one CONNECTSTATE from each server-time or sync-state request, such as CONNECT_200.
 */
package com.ralvalix.adapter;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

/**
 * 连接结果监听
 */
public interface ConnectStateListener {
	void onConnectResult(CONNECTSTATE state);
}
