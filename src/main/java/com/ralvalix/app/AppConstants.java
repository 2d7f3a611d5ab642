package com.ralvalix.app;

/**
 * Device types (UserProfile.getDeviceType()) whose one-key sync covers the settings only: the
 * watch (3) and the caller (4) keep no phone book.
 */
public final class AppConstants {
	public static int contactOnlyType = 3;
	public static int contactOnlyTypeAlt = 4;
}
