package com.ralvalix.utils;

/**
 * 时间工具类
 * 
 */
public final class TimeUtils {

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentTime() {
		return DateUtils.getCurrentDateTime();
	}
}
