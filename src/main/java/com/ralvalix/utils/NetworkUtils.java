/*
 * Reports whether the device has a connected active network; the three other methods are aliases
 * of isNetworkConnected.
 */
package com.ralvalix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 * 
 */
public final class NetworkUtils {

	/**
	 * 是否有已连接的网络
	 */
	public static boolean isNetworkConnected(Context ctx) {
		ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service and no active network both count as not connected.
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isConnected(Context ctx) {
		return isNetworkConnected(ctx);
	}

	public static boolean isAvailable(Context ctx) {
		return isNetworkConnected(ctx);
	}

	public static boolean isNetworkAvailable(Context ctx) {
		return isNetworkConnected(ctx);
	}
}
