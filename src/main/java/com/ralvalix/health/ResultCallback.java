/*
 * Receives the two strings picked in the date dialog.
 */
package com.ralvalix.health;

/**
 * 获取选择的月份的值
 */
public interface ResultCallback {
	void onValuesPicked(String paramString1, String paramString2);
}
