/*
 * Holds one name-and-number pair read from the stored one-key-dial slots, along with the
 * preference keys for the nine slots and the server record id.
 */
package com.ralvalix.phone.onedail;

public final class OneDailEntry {

	/**
	 * Keys run from num1 to num9 and from name1 to name9, and slot n pairs NUMBERn_KEY with
	 * NAMEn_KEY. The manager, QueryCallback and SaveCallback all read or write these keys.
	 */
	public static String NUMBER1_KEY = "num1"; //保留键值
	public static String NUMBER2_KEY = "num2";//保留键值
	public static String NUMBER3_KEY = "num3";//保留键值
	public static String NUMBER4_KEY = "num4";//保留键值
	public static String NUMBER5_KEY = "num5";//保留键值
	public static String NUMBER6_KEY = "num6";//保留键值
	public static String NUMBER7_KEY = "num7";//保留键值
	public static String NUMBER8_KEY = "num8";//保留键值
	public static String NUMBER9_KEY = "num9";//保留键值
	public static String NAME1_KEY = "name1";//保留键值
	public static String NAME2_KEY = "name2";//保留键值
	public static String NAME3_KEY = "name3";//保留键值
	public static String NAME4_KEY = "name4";//保留键值
	public static String NAME5_KEY = "name5";//保留键值
	public static String NAME6_KEY = "name6";//保留键值
	public static String NAME7_KEY = "name7";//保留键值
	public static String NAME8_KEY = "name8";//保留键值
	public static String NAME9_KEY = "name9";//保留键值
	/**
	 * Stores the id returned by a query, which uploadNumber sends back when it is not blank.
	 */
	public static String ID_KEY = "id";//保留键值
	private String name;//联系人
	private String number;//号码

	public OneDailEntry(String name, String number) {
		this.name = name;
		this.number = number;
	}

	public final String getName() {
		return name;
	}

	public final String getNumber() {
		return number;
	}
}
