/*
 * Parses server date text or millisecond numbers into Date and Timestamp values, and formats dates
 * into fixed Chinese and numeric patterns. Every call builds its own SimpleDateFormat with
 * Locale.CHINA, so no formatter is shared between calls and weekday names come out in Chinese.
 */
package com.ralvalix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类, 服务器时间格式为 yyyy-MM-dd HH:mm:ss
 * 
 */
public final class DateUtils {

	/**
	 * parseDate tries these in this order, longest first; text with seconds but no milliseconds
	 * fails the first pattern and is taken by the second.
	 */
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	private static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	private static boolean isNumber(String text) {
		return text != null && text.trim().matches("\\d+");
	}

	/**
	 * 解析日期文字(服务器格式或毫秒数), 无法解析时返回1970-01-01
	 */
	public static Date parseDate(String text) {
		// Digit-only text, after trimming, is read as milliseconds since the epoch rather than as
		// a date.
		if (isNumber(text)) {
			return new Date(Long.parseLong(text.trim()));
		}
		if (text != null) {
			for (String pattern : PATTERNS) {
				try {
					return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
				} catch (ParseException e) {
				}
			}
		}
		// Null text, or text that no pattern accepts, ends here as the epoch instead of throwing.
		return new Date(0);
	}

	/**
	 * 同 parseDate, 但为 java.sql.Timestamp: 存入数据库时按 yyyy-MM-dd HH:mm:ss.S 文字存放
	 */
	public static Date parseTimestamp(String text) {
		return new java.sql.Timestamp(parseDate(text).getTime());
	}

	/**
	 * 日期文字(或毫秒数)转为数据库 timestamp 列的值; 存入后读出为 yyyy-MM-dd HH:mm:ss.S 文字, 按文字排序即按时间排序
	 */
	public static java.sql.Timestamp parseTimestampMillis(String text) {
		if (isNumber(text)) {
			return new java.sql.Timestamp(Long.parseLong(text.trim()));
		}
		return new java.sql.Timestamp(parseDate(text).getTime());
	}

	/**
	 * 日期文字转为分钟数(数字原样返回)
	 */
	public static long parseTimestampMinutes(String text) {
		if (isNumber(text)) {
			return Long.parseLong(text.trim());
		}
		// Other text becomes whole minutes since the epoch; the division truncates, so 90000 ms
		// gives 1.
		return parseDate(text).getTime() / 60000;
	}

	public static String formatDateCn(Date date) {
		return format("yyyy年MM月dd日", date);
	}

	public static String formatTime(Date date) {
		return format("HH:mm", date);
	}

	public static String formatWeekday(Date date) {
		return format("EEEE", date);
	}

	public static String formatDateTimeCn(Date date) {
		return format("yyyy年MM月dd日 HH:mm", date);
	}

	public static String getCurrentDateTime() {
		return format("yyyy-MM-dd HH:mm:ss", new Date());
	}

	public static String getCurrentDateTimeCn() {
		return format("yyyy年MM月dd日 HH:mm:ss", new Date());
	}

	public static String getCurrentDateTimeMillis() {
		return format("yyyy-MM-dd HH:mm:ss.SSS", new Date());
	}

	public static String getCurrentTime() {
		return format("HH:mm", new Date());
	}
}
