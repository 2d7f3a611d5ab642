package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent (com.umeng.analytics:analytics), which sends usage data
 * to its vendor's servers. It keeps the calls the app makes and records and sends nothing.
 */
public class MobclickAgent {

	public enum EScenarioType {
		E_UM_NORMAL
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void setScenarioType(Context ctx, EScenarioType type) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context ctx) {
	}

	public static void onPause(Context ctx) {
	}

	public static void onKillProcess(Context ctx) {
	}
}
