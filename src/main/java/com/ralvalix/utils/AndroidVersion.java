/*
 * Device helpers: three static fields each hold the SDK level, read when the class loads; the
 * methods read the status bar height and the app's version name.
 */
package com.ralvalix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 系统版本信息
 * 
 */
public final class AndroidVersion {

	public static int sdkInt = Build.VERSION.SDK_INT;

	public static int sdkVersion = Build.VERSION.SDK_INT;

	public static int SDK_VERSION = Build.VERSION.SDK_INT;

	/**
	 * 状态栏高度(px)
	 */
	public static int getStatusBarHeight(Activity activity) {
		// An id of 0 means the platform defines no such dimension, and the height is then 0.
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * 应用版本名称
	 */
	public static String getVersionName(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
