/*
 * Holds the device-type numbers that other code compares against to decide which features a device
 * gets.
 */
package com.ralvalix.config;

/**
 * 设备类型常量(与UserProfile.getDeviceTypeName一致: 0 M1, 1 手机, 3 手表, 4 呼叫器)
 */
public final class AppInfo {

	public static int TYPE_PHONE = 1;
	public static int TYPE_WATCH = 3;
	public static int TYPE_CALL = 4;

	/** 没有健康监护的设备类型 */
	public static int noHealthDeviceType = 4;
	/**
	 * Holds the same value as TYPE_CALL.
	 */
	public static int appType = 4;

	/** 位置监护只显示开关的设备类型 */
	public static int restrictedUserType = 1;

	/** 只同步设置和通讯录的设备类型 */
	public static int deviceTypeOne = 3;
	/**
	 * Equal to TYPE_CALL, just as deviceTypeOne equals TYPE_WATCH.
	 */
	public static int deviceTypeTwo = 4;
}
