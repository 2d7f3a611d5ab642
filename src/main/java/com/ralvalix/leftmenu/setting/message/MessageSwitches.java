/*
 * Holds the three push switches as ints, 0 for off and 1 for on, as the field comments say. The
 * setters store any int unchanged, so nothing here keeps values to that range.
 */
package com.ralvalix.leftmenu.setting.message;

/**
 * 消息设置界面使用的模型。
 */
public final class MessageSwitches {

    public final int getSosSwitch()
    {
        return sosSwitch;
    }

    public final void setSosSwitch(int sosSwitch)
    {
        this.sosSwitch = sosSwitch;
    }

    public final int getWarnSwitch()
    {
        return warnSwitch;
    }

    public final void setWarnSwitch(int warnSwitch)
    {
        this.warnSwitch = warnSwitch;
    }

    public final int getSysSwitch()
    {
        return sysSwitch;
    }

    public final void setSysSwitch(int sysSwitch)
    {
        this.sysSwitch = sysSwitch;
    }

    /** SOS消息推送开关。0:关闭；1:开启 */
    private int sosSwitch;

    /** 健康预警信息推送开关。0:关闭；1:开启 */
    private int warnSwitch;

    /** 系统消息推送开关。0:关闭；1:开启 */
    private int sysSwitch;

}
