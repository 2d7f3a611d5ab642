package com.ralvalix.adapter;

/**
 * Receives the time text that a verify-code request is signed with.
 */
public interface SystemTimeListener {
	public void onSystemTime(String timestamp);

	public void onError(String message);
}
