package com.ralvalix.config;

/**
 * SharedPreferences名称管理类。
 */
public final class PrefNames {

    /** 登录信息SharedPreferences名称 */
    public static String loginPrefs = "login";
    /** 预警设置SharedPreferences名称 */
    public static String warningSetPrefs = "warningset";
    /** newpos SharedPreferences名称 */
    public static String newPosPrefs = "newpos";
    /** onedail SharedPreferences名称 */
    public static String oneDialPrefs = "onedail";
    /** 闹钟设置SharedPreferences名称 */
    public static String alarmSetPrefs = "alarmset";
    /** 同步信息SharedPreferences名称 */
    public static String synAboutPrefs = "synabout";
    /** 版本信息SharedPreferences名称 */
    public static String versionPrefs = "versionfile";
    /** 消息SharedPreferences名称 */
    public static String messagePrefs = "MessageFile";
    /** 设备(Equ)SharedPreferences名称 */
    public static String equipmentPrefs = "EquFile";
    /** 设备(Device)SharedPreferences名称 */
    public static String devicePrefs = "DeviceFile";
    /** 消息设置SharedPreferences名称 */
    public static String messageSetPrefs = "MessageSet";

}
