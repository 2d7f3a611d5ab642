package com.ralvalix.phone.alarmset;

import java.io.Serializable;

/**
 * Serializable so it can travel in Intent extras. Repeat mode: 0 is single, 1 is daily, anything
 * else is workday. Enabled: 1 is on, any other value is off.
 */
public class AlarmSetData implements Serializable
{
	private int id;              // 闹钟id
	private String label;        // 闹钟名字
	private String time;         // 闹钟时刻(HH:mm格式)
	private int enabled;         // 闹钟状态
	private int status;
	private int repeatMode;      // 闹钟重复模式
	private String note;
	
	/**
	 * @return label
	 */
	public final String getLabel()
	{
		return label;
	}
	
	/**
	 * @param repeatMode 设置闹钟重复模式
	 */
	public final void setRepeatMode(int repeatMode)
	{
		this.repeatMode = repeatMode;
	}
	
	/**
	 * @param id 设置闹钟ID
	 */
	public final void setId(Integer id)
	{
		this.id = id;
	}
	
	/**
	 * @param label 设置闹钟LABEL
	 */
	public final void setLabel(String label)
	{
		this.label = label;
	}
	
	/**
	 * @return 闹钟时间
	 */
	public final String getTime()
	{
		return time;
	}
	
	/**
	 * @param status 设置状态值
	 */
	public final void setStatus(int status)
	{
		this.status = status;
	}
	
	/**
	 * @param time 闹钟时间
	 */
	public final void setTime(String time)
	{
		this.time = time;
	}
	
	/**
	 * @return 闹钟重复模式
	 */
	public final int getRepeatMode()
	{
		return repeatMode;
	}
	/**
	 * @param enabled 设置闹钟状态
	 */
	public final void setEnabled(int enabled)
	{
		this.enabled = enabled;
	}
	public final void setNote(String note)
	{
		this.note = note;
	}
	public final String getNote()
	{
		return note;
	}
	/**
	 * @return 状态值
	 */
	public final int getStatus()
	{
		return status;
	}
	/**
	 * @return 闹钟是否开启
	 */
	public final int getEnabled()
	{
		return enabled;
	}
	
	/**
	 * Eight alarm slots. AlarmSetMode and AlarmSetState turn them into upload positions 1 to 8.
	 */
	public enum ALARMSET
	{
		ALARM_1,
		ALARM_2,
		ALARM_3,
		ALARM_4,
		ALARM_5,
		ALARM_6,
		ALARM_7,
		ALARM_8;
	}
}
