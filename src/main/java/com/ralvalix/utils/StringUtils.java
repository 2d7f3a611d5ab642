/*
 * Lenient text-to-number parsing that returns 0 instead of throwing, literal-separator splitting
 * and replacing, and number formatting with a dot decimal separator.
 */
package com.ralvalix.utils;

/**
 * 字符串工具类
 * 
 */
public final class StringUtils {

	/**
	 * 转换为int, 空或无法解析时返回0
	 */
	public static int toInt(String value) {
		if (isBlank(value)) {
			return 0;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			// Text like "3.7" fails integer parsing and is truncated through the float parse to 3;
			// text that no parse accepts gives 0.
			return (int) toFloat(value);
		}
	}

	/**
	 * 转换为float, 空或无法解析时返回0
	 */
	public static float toFloat(String value) {
		if (isBlank(value)) {
			return 0;
		}
		try {
			return Float.parseFloat(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 转换为double, 空或无法解析时返回0
	 */
	public static double toDouble(String value) {
		if (isBlank(value)) {
			return 0;
		}
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static boolean isBlank(String value) {
		// Whitespace-only text counts as blank, so "  " converts to 0.
		return value == null || value.trim().length() == 0;
	}

	/**
	 * 按分隔符拆分(分隔符按原文匹配), null时返回null
	 */
	public static String[] splitString(String value, String separator) {
		if (value == null) {
			return null;
		}
		// Quoting makes the separator literal, so "." splits on dots, not on any char; limit -1
		// keeps trailing empties, so "a,b," gives three parts.
		return value.split(java.util.regex.Pattern.quote(separator), -1);
	}

	public static String[] split(String value, String separator) {
		return splitString(value, separator);
	}

	public static String replaceString(String value, String target, String replacement) {
		if (value == null) {
			return null;
		}
		return value.replace(target, replacement);
	}

	public static String formatOneDecimal(float value) {
		// Locale.US fixes the decimal separator as a dot whatever the device locale.
		return String.format(java.util.Locale.US, "%.1f", value);
	}

	/**
	 * 保留两位小数的文字
	 */
	public static String formatTwoDecimals(float value) {
		return String.format(java.util.Locale.US, "%.2f", value);
	}

	public static String formatNumber(float value) {
		return formatOneDecimal(value);
	}
}
