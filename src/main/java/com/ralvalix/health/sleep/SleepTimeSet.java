/*
 * Shows and edits the user's sleep and wake times. onCreate loads both from the shared warning
 * settings into four int fields and prints them as zero-padded HH:MM text. The two set buttons
 * open a time picker seeded from those fields, and saveSleepTime sends all four fields to the
 * server. The back button finishes with the exit transition.
 */
package com.ralvalix.health.sleep;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.TimePickerDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class SleepTimeSet extends Activity {
	/**
	 * Package-visible so the click listeners can read the shown text.
	 */
	TextView sleepTimeView, wakeTimeView;
	private TextView sleepLabel,	wakeLabel;
	
	/**
	 * These hold the values that saveSleepTime uploads and that showTimePicker seeds the dialog
	 * with; the TextViews are set from them only in onCreate.
	 */
	int sleepHour, sleepMinute, wakeHour, wakeMinute;
	/**
	 * Created on the first upload and then reused for later ones.
	 */
	WarningSetUploader warningSetSaver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleep_time_set);
		
		sleepTimeView = (TextView) findViewById(R.id.tv_sleep_time);
		sleepLabel = (TextView) findViewById(R.id.tv_set_title);
		sleepLabel.setText("入睡时间");
		wakeTimeView = (TextView) findViewById(R.id.tv_wake_time);
		wakeLabel = (TextView) findViewById(R.id.tv_wake_title);
		wakeLabel.setText("醒来时间");
		
		findViewById(R.id.back_btn).setOnClickListener(new TimeSetBackListener(this));
		findViewById(R.id.btn_set_sleep).setOnClickListener(new SaveSleepTimeListener(this));
		findViewById(R.id.btn_set_wake).setOnClickListener(new SaveWakeTimeListener(this));
		
		// initialize sleep and wake time
		sleepHour = AppConfig.warningSetModel.sleepTimeSetting.getSleepHour();
		sleepMinute = AppConfig.warningSetModel.sleepTimeSetting.getSleepMin();
		wakeHour = AppConfig.warningSetModel.sleepTimeSetting.getWakeHour();
		wakeMinute = AppConfig.warningSetModel.sleepTimeSetting.getWakeMin();
		
		Map sleepMap = toHourMinuteMap(sleepHour, sleepMinute);
		Map wakeMap = toHourMinuteMap(wakeHour, wakeMinute);
		
		sleepTimeView.setText((String)sleepMap.get("h") + ":" + (String)sleepMap.get("min"));
		wakeTimeView.setText((String)wakeMap.get("h") + ":" + (String)wakeMap.get("min"));
	}
	
	/**
	 * Pads single digits with a leading zero: hour 7 and minute 5 give "07" and "05", printed as
	 * 07:05, while 14 and 30 stay "14" and "30".
	 */
	private static Map toHourMinuteMap(int hour, int minute){
		Map hourMinMap = new HashMap();
		if(hour < 10){
			hourMinMap.put("h", (0 + "" + hour));
		}else{
			hourMinMap.put("h", hour + "");
		}
		if(minute < 10){
			hourMinMap.put("min", (0 + "" + minute));
		}else{
			hourMinMap.put("min", minute + "");
		}
		return hourMinMap;
	}
	
	// upload the chosen sleep and wake time
	static void saveSleepTime(SleepTimeSet activity, WARNINGSETTYPE type){
		Map params = new HashMap();
		params.put("sleephour", activity.sleepHour + "");
		params.put("sleepminute", activity.sleepMinute + "");
		params.put("wakehour", activity.wakeHour + "");
		params.put("wakeminute", activity.wakeMinute + "");
		// The parameters are built first, but nothing is sent without a network; the toast asks
		// the user to retry.
		if(!NetworkUtils.isNetworkConnected(activity)){
			Toast.makeText(activity, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		}else{
			if(activity.warningSetSaver == null){
				activity.warningSetSaver = new WarningSetUploader();
			}
			// All four fields are sent together, so both times are uploaded whatever type is
			// passed.
			activity.warningSetSaver.upload(activity, params, type, new SleepUploadCallback(activity));
		}
	}
	
	// type 0 picks the sleep time, otherwise the wake time
	static void showTimePicker(SleepTimeSet activity, String currentTime, int type){
		TimePickerDialog dialog = new TimePickerDialog(activity);
		if(type == 0){
			dialog.setTime(activity.sleepHour, activity.sleepMinute);
		}else{
			dialog.setTime(activity.wakeHour, activity.wakeMinute);
		}
		dialog.show();
		if(type == 0){
			dialog.setTitle("入睡时间");
		}else{
			dialog.setTitle("醒来时间");
		}
		dialog.setListener(new SleepTimeListener(activity, type));
	}
}
