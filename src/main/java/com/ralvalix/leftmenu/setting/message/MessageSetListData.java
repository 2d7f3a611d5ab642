/*
 * One row of the message settings screen: a fixed label and type, and a switch value that the
 * click listener flips.
 */
package com.ralvalix.leftmenu.setting.message;

public final class MessageSetListData {

    /**
     * Marks which server switch a row stands for; the controller and save callback branch on it to
     * pick the parameter and preference key.
     */
    public enum MESSAGE_SET_T {
        SOS_MES_SET, // Sos消息推动开关 0:关闭推送 1:开启推送
        WARN_MES_SET, // 健康预警信息推送开关 0:关闭推送 1:开启推送
        SYS_MES_SET; // 系统信息推送开关 0:关闭推送 1:开启推送
    }

    public MessageSetListData(String name, int value, MESSAGE_SET_T type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public final String getName()
    { 
        return name;
    };

    public final void setValue(int value)
    {
        this.value = value;
    };

    public final int getValue()
    {
        return value;
    };

    public final MESSAGE_SET_T getType()
    {
        return this.type;
    };

    private String name;

    private int value;

    private MESSAGE_SET_T type;

}
