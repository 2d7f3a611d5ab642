/*
 * Activity for editing one alarm. onCreate reads the AlarmSetData and its list position from the
 * launching intent's extras, shows the label, HH:mm time and repeat mode, and wires click and text
 * listeners that each hold this activity. Tapping the time opens a 24-hour TimePicker dialog
 * seeded from that text. The repeat mode comes back from a chooser through onActivityResult and is
 * written into alarmData. uploadAlarm sends the data together with a callback built for the same
 * index.
 */
package com.ralvalix.phone.alarmset;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ralvalix.utils.StringUtils;

import java.io.UnsupportedEncodingException;

/**
 * 闹钟修改界面
 */
public class AlarmSetContent extends Activity{
	
	EditText nameEdit;
	TextView timeText;
	private TextView repeatText;
	
	AlarmSetData alarmData;	// 闹钟数据
	int    position  = 0;	// 闹钟列表条目位置
	
	private View      pickerView;
	TimePicker timePicker; // 选择闹钟时间控件
	/**
	 * These hold the hour and minute shown in the picker; showTimeDialog seeds them from the
	 * displayed time.
	 */
	int        hour;
	int        minute;
	AlertDialog timeDialog;
	
	/**
	 * 隐藏软键盘
	 */
	void hideSoftInput()
	{
		// getCurrentFocus is null when no view has focus, and the token check guards the same hide
		// call.
		if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
		{
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * 上传闹钟数据
	 */
	void uploadAlarm(int index, AlarmSetData data) throws UnsupportedEncodingException
	{
		new AlarmClockSync().uploadClock(this, index, data, new ClockUploadCallback(this, index));
	}
	
	/**
	 * 按当前显示的时间(HH:mm)初始化并弹出时间选择框
	 */
	void showTimeDialog()
	{
		timePicker.setIs24HourView(true);
		// This expects the text to be exactly HH:mm, with characters 0-1 as the hour and 3-4 as
		// the minute. For example, "07:45" gives 7 and 45. A text shorter than five characters
		// makes substring throw.
		hour = StringUtils.toInt(timeText.getText().toString().substring(0, 2));
		timePicker.setCurrentHour(hour);
		minute = StringUtils.toInt(timeText.getText().toString().substring(3, 5));
		timePicker.setCurrentMinute(minute);
		timePicker.setOnTimeChangedListener(new TimeChangedListener(this));
		timeDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// A null data means the chooser closed without a choice, so alarmData and the shown mode
		// stay unchanged. Neither request nor result code is checked, so any returned intent is
		// read as a mode result.
		if(data != null)
		{
			int mode = data.getExtras().getInt(AlarmSetModeCh.extraKey);
			// 重复模式
			alarmData.setRepeatMode(mode);
			if(mode == 0)
			{	// 单次
				repeatText.setText("单次");
			}
			else if(1 == mode)
			{	// 每天
				repeatText.setText("每天");
			} 
			else
			{   // 工作日
				repeatText.setText("工作日");
			}
			
		}
	}
	
	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_alarmset_content);
		nameEdit = (EditText) findViewById(R.id.add_alarm_title);
		timeText = (TextView) findViewById(R.id.add_alarm_time_desc);
		repeatText = (TextView) findViewById(R.id.alarm_repeat_desc);
		
		final Bundle bundle = getIntent().getExtras();
		// Both extras must be present, because they are read without null checks.
		alarmData = (AlarmSetData) bundle.getSerializable("AlarmSetContent");
		position = bundle.getInt("pos");
		
		// 闹钟名称
		nameEdit.setText(alarmData.getLabel());
		// The cursor goes after the label but never past index 6. For example, a 9-character label
		// puts it at 6 and a 4-character label at 4.
		if(null != alarmData.getLabel())
		{
			if(alarmData.getLabel().length() > 6)
			{
				nameEdit.setSelection(6);
			}
			else
			{
				nameEdit.setSelection(alarmData.getLabel().length());
			}
		}
		
		// 闹钟时间
		timeText.setText(alarmData.getTime());
		// 重复模式
		int repeatMode = alarmData.getRepeatMode();
		if(repeatMode == 0)
		{
			repeatText.setText("单次");
		}
		else if(1 == repeatMode)
		{
			repeatText.setText("每天");
		} 
		else
		{   // 工作日
			repeatText.setText("工作日");
		}
		
		// The picker view is inflated once here and reused as the dialog's content each time the
		// dialog is shown.
		pickerView = LayoutInflater.from(this).inflate(R.layout.layout_time_picker, null);
        timePicker = (TimePicker) pickerView.findViewById(R.id.timePicker);
		
		// 关闭
		final TextView closeText = (TextView) findViewById(R.id.tv_close_repeat_setting);
		closeText.setOnClickListener(new FinishClickListener(this));
		
		nameEdit.addTextChangedListener(new IllegalCharFilterWatcher(this));
		
		// 点击闹钟设置时间
		timeText.setOnClickListener(new ConfirmClickListener(this));
		
		// 选择重复模式
		repeatText.setOnClickListener(new ModeSelectClickListener(this));
		
		// 保存
		final TextView ensureText = (TextView) findViewById(R.id.tv_right_repeat_setting);
		ensureText.setOnClickListener(new SaveClickListener(this));
		
		// The dialog is built after timePicker exists; showTimeDialog only seeds the picker and
		// shows it.
		timeDialog = new AlertDialog.Builder(this)
        .setTitle("选择时间")
        .setView(pickerView)
        .setPositiveButton("确定", new TimeConfirmClickListener(this))
        .setNegativeButton("取消", new DismissClickListener(this))
        .create();
	}
}
