/*
 * Activity that lists three repeat modes for the alarm passed under modeKey, with the current
 * mode's row checked. The rows are OptionItems that ModeListAdapter reads through this activity's
 * items field. The list and button listeners receive this activity, so they can reach items,
 * selectedIndex and adapter as package fields. uploadMode turns the static currentAlarm slot into
 * a 1-based index and uploads alarmData with it.
 */
package com.ralvalix.phone.alarmset;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟重复模式界面
 */
public class AlarmSetMode extends Activity
{
	private ListView  listView;
	ModeListAdapter   adapter;
	List              items   = null;
	int               selectedIndex = 0;
	
	AlarmSetData alarmData;
	/**
	 * These fields are static, so every instance shares them; this class only reads them.
	 */
	static int resultCode;
	static AlarmSetData.ALARMSET currentAlarm;
	public static String modeKey = "mode";
	
	/**
	 * 上传当前闹钟的重复模式
	 */
	void uploadMode() throws UnsupportedEncodingException
	{
		final AlarmClockSync alarmclocksync = new AlarmClockSync();
		// ALARM_1 to ALARM_8 map to 1 to 8, so ALARM_3 uploads as index 3. A null currentAlarm
		// leaves the index at 0.
		int position = 0;
		if(currentAlarm == AlarmSetData.ALARMSET.ALARM_1)
		{
			position = 1;
		}
		else if(currentAlarm == AlarmSetData.ALARMSET.ALARM_2)
		{
			position = 2;
		}
		else if(currentAlarm == AlarmSetData.ALARMSET.ALARM_3)
		{
			position = 3;
		}
		else if(currentAlarm == AlarmSetData.ALARMSET.ALARM_4)
		{
			position = 4;
		}
		else if(currentAlarm == AlarmSetData.ALARMSET.ALARM_5)
		{
			position = 5;
		}
		else if(currentAlarm == AlarmSetData.ALARMSET.ALARM_6)
		{
			position = 6;
		}
		else if(currentAlarm == AlarmSetData.ALARMSET.ALARM_7)
		{
			position = 7;
		}
		else if(currentAlarm == AlarmSetData.ALARMSET.ALARM_8)
		{
			position = 8;
		}
		
		alarmclocksync.uploadClock(this, position, alarmData, new ModeUploadCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_alarmset_mode);
		this.listView = (ListView) findViewById(R.id.listview);
		items = new ArrayList();
		// 从intent获取闹钟数据
		alarmData = (AlarmSetData) getIntent().getExtras().getSerializable(modeKey);
		// 获取当前模式
		selectedIndex = alarmData.getRepeatMode();
		
		// 重复模式
		if(selectedIndex == 0)
		{
			items.add(new OptionItem("单次",true));
			items.add(new OptionItem("每次", false));
			items.add(new OptionItem("工作日", false));
		}
		else if(1 == selectedIndex)
		{
			items.add(new OptionItem("单次",false));
			items.add(new OptionItem("每次", true));
			items.add(new OptionItem("工作日", false));
		}
		else
		{
			items.add(new OptionItem("单次",false));
			items.add(new OptionItem("每次", false));
			items.add(new OptionItem("工作日", true));
		}
		
		adapter = new ModeListAdapter(this, this);
		listView.setAdapter(adapter);
		
		// 点击事件
		listView.setOnItemClickListener(new ModeItemClickListener(this));
		// 关闭
		final TextView closeText = (TextView) findViewById(R.id.tv_close_repeat_setting);
		closeText.setOnClickListener(new CloseClickListener(this));
		// 确定
		final TextView ensureText = (TextView) findViewById(R.id.tv_right_repeat_setting);
		ensureText.setOnClickListener(new ModeConfirmClickListener(this));
	}
}
