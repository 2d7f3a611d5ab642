/*
 * Holds the SMS command strings and numeric codes for location, settings and phone-book sync, plus
 * the SYNTYPE enum that SmsSend and SyncManager use to pick a sync kind.
 */
package com.ralvalix.adapter;

/**
 * 短信配置类。
 * 定义短信同步的指令码、类型及同步类型枚举。
 */
public final class SmsConfig {
	
	public static enum SYNTYPE {
		SYN_LOC, SYN_SET, SYN_PB
	};  
	
	//定位指令
	public static String locSyncCode = "SGPC";
	// 用户定位同步
	public static int locSyncType = 1;
	
	// 系统设置同步指令
	public static String setSyncCode = "SGSYN;BPOSYN;QDAILSYN;HAWOKESYN;BTSCALESYN123";
	// 系统设置同步
	public static int setSyncType = 2;
	
	//电话本同步
	public static String pbSyncCode = "PBSYN";
	// 电话本
	public static int pbSyncType = 3;

	public static int extraSyncType = 4;

	// 版本更新通知
	public static int updateNotificationId = 5;

}
