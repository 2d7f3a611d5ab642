/*
 * Process-wide static settings. The client ids, app version and login type go into every login
 * body, while serverDomain and serverPort (colon included) form the base URL. user holds the
 * current profile that the login code loads and saves, and it starts null, so it must be assigned
 * before that code runs. analyticsEnabled gates the analytics calls in SmsSend.
 */
package com.ralvalix.config;

import com.ralvalix.leftmenu.setting.message.MessageSwitches;
import com.ralvalix.model.UserProfile;
import com.ralvalix.model.WarningSetModel;

public final class AppConfig {
	
	public static String clientMachineId = "03";
	public static String clientSessionId = "79";
	public static String appVersion = "LS_CLEZ_0379_2.5";
	
	
	public static String serverDomain = "service.example";
	public static String serverPort = ":80";
	
	public static boolean logEnabled = false;
	public static boolean mockEnabled = false;
	public static boolean debugLog = true;
	public static int warnThreshold = 29;
	
	public static int syncMode = 1;
	public static int dataMode = 1;
    
	public static int loginType = 1;
	public static UserProfile user;
	
	public static WarningSetModel warningSetModel;
	public static MessageSwitches messageModel;
	
	public static boolean analyticsEnabled = true;
	
	public static boolean pendingSync = false;
	public static boolean firstRun = false;
	public static boolean needRefresh = false;
	
	public static boolean busy = false;
	public static long lastSyncTime = 0;
	
	public static float coordX;
	public static float coordY;
	public static String token;
	public static String sessionId;
	
	public static int authType = 2;
	
	public static boolean isLoggedIn = false;
	public static boolean isOnline = false;

}
