/*
 * Activity that switches one alarm on or off. It reads the AlarmSetData under stateKey and lists
 * two OptionItems with the current state checked. The choice is kept in stateValue:
 * StateItemClickListener sets it, and StateConfirmListener writes it back and uploads it.
 * StateAdapter draws rows straight from the items field, so the adapter and listeners all work on
 * this one instance's fields.
 */
package com.ralvalix.phone.alarmset;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class AlarmSetState extends Activity
{
	private ListView listView;
	StateAdapter adapter;
	List items = null;
	int stateValue;

	AlarmSetData alarmData;
	static int resultCode;
	/**
	 * These fields are static and shared by every instance; uploadState reads currentAlarm to pick
	 * the index.
	 */
	static AlarmSetData.ALARMSET currentAlarm;
	public static String stateKey = "state";

	/**
	 * 上传当前闹钟的开关状态
	 */
	void uploadState() throws UnsupportedEncodingException
	{
		final AlarmClockSync alarmclocksync = new AlarmClockSync();
		// This uses the same mapping as the repeat-mode screen: ALARM_1 to ALARM_8 give 1 to 8, so
		// ALARM_5 gives 5. A null currentAlarm leaves 0.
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

		alarmclocksync.uploadClock(this, position, alarmData, new StateUploadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_alarmset_state);
		this.listView = (ListView) findViewById(R.id.listview);
		items = new ArrayList();
		// 从intent获取闹钟数据
		alarmData = (AlarmSetData) getIntent().getExtras().getSerializable(stateKey);
		// 获取当前状态
		stateValue = alarmData.getEnabled();

		// Only 1 means on, and any other value checks the second row. Row 0 is on and row 1 is
		// off, the order StateItemClickListener relies on.
		if(1 == stateValue)
		{
			items.add(new OptionItem("开启", true));
			items.add(new OptionItem("关闭", false));
		}
		else
		{
			items.add(new OptionItem("开启", false));
			items.add(new OptionItem("关闭", true));
		}

		adapter = new StateAdapter(this, this);
		listView.setAdapter(adapter);

		// 点击事件
		listView.setOnItemClickListener(new StateItemClickListener(this));
		// 关闭
		final TextView closeText = (TextView) findViewById(R.id.tv_close_repeat_setting);
		closeText.setOnClickListener(new StateCancelListener(this));
		// 确定
		final TextView ensureText = (TextView) findViewById(R.id.tv_right_repeat_setting);
		ensureText.setOnClickListener(new StateConfirmListener(this));
	}
}
