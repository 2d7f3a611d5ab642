/*
 * Gets the terminal's online flag from a platform-info query, or is told the query failed.
 */
package com.ralvalix.adapter;

/**
 * 终端在线状态监听, result为1表示终端在线
 */
public interface PlatInfoListener {
	void onSuccess(int result);

	void onFailure();
}
