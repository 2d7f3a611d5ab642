/*
 * Shows an hour wheel (0 to 23) and a minute wheel (0 to 59) and, on confirm, hands the chosen
 * time to an OnTimeSelectedListener as two zero-padded strings. setTime must come before the
 * dialog is first shown, since onCreate turns hour and minute into starting indexes. Four listener
 * objects then keep hour, minute and the enlarged label in step with the wheels.
 */
package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * 时间选择Dialog
 */
public final class TimePickerDialog extends Dialog implements View.OnClickListener {

	private TextView titleView;
	private WheelView hourWheel;
	private WheelView minuteWheel;
	private TextView confirmButton;
	private TextView cancelButton;
	
	/** 结果监听器 */
	private OnTimeSelectedListener listener;

	/** 当前值 */
	int hour = 0;
	/**
	 * Written by HourWheelChangedListener and MinuteWheelChangedListener and read by onClick.
	 */
	int minute = 0;

	/** 选中时字体大小 */
	private int selectedTextSize = 24;

	/** 未选中时字体大小 */
	private int normalTextSize = 14;
	
	/** 小时数据项 */
	private ArrayList hourItems = new ArrayList();
	
	/** 分钟数据项 */
	private ArrayList minuteItems = new ArrayList();
	
	/** 滑轮适配器 */
	TimeWheelAdapter hourAdapter;
	TimeWheelAdapter minuteAdapter;
	
	private Context context;

	/**
	 * 构造方法
	 *
	 * @param context 上下文
	 */
	public TimePickerDialog(Context context) {
		super(context, 2131427476);
		this.context = context;
	}
	
	/**
	 * 填充分钟数据
	 *
	 */
	private void fillMinuteItems() {
		// Yields "0" to "59", sixty entries, appended to whatever minuteItems already holds.
		for (int i = 0; i < 60; i++) {
			StringBuilder builder = new StringBuilder();
			builder.append(i);
			minuteItems.add(builder.toString());
		}
	}

	/**
	 * 设置时间
	 * 
	 * @param hour 小时数
	 * @param minute 分钟数
	 */
	public final void setTime(int hour, int minute) {
		// Only stores the time; the wheels are positioned from it in onCreate alone, though
		// confirm reports the stored values.
		this.hour = hour;
		this.minute = minute;
	}
	
	/**
	 * 设置结果监听器
	 * 
	 * @param listener
	 */
	public final void setListener(OnTimeSelectedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 设置标题
	 * 
	 * @param title 标题内容
	 */
	public final void setTitle(String title) {
		// titleView is assigned only in onCreate, so calling this before the dialog has been
		// created throws a NullPointerException.
		this.titleView.setText(title);
	}
	
	/**
	 * 设置选择时与非选择时的显示效果
	 * 
	 * @param selectedValue 选中的数值
	 * @param adapter 取值的adapter
	 */
	public final void highlightSelected(String selectedValue, TimeWheelAdapter adapter) {
		// The view whose text equals selectedValue gets size 24 and every other view 14;
		// selectedValue must be non-null.
		ArrayList items = adapter.b();
		int len = items.size();
		for (int i = 0; i < len; i++) {
			TextView v = (TextView) items.get(i);
			String value = v.getText().toString();
			if (selectedValue.equals(value)) {
				v.setTextSize(selectedTextSize);
			} else {
				v.setTextSize(normalTextSize);
			}
		}
	}

	@Override
	public final void onClick(View v) {
		if (v == confirmButton) {
			if (this.listener != null) {
				String hourStr = new StringBuilder().append(hour).toString();
				String minuteStr = new StringBuilder().append(minute).toString();
				// Pads single digits with a leading zero: hour 7 and minute 5 become "07" and
				// "05", while 13 and 45 pass through unchanged.
				if (hour < 10) {
					hourStr = "0" + hour;
				}
				if (minute < 10) {
					minuteStr = "0" + minute;
				}
				this.listener.onTimeSelected(hourStr, minuteStr);
			}
			this.dismiss();
		} else if (v == cancelButton) {
			this.dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903117);

		this.titleView = (TextView) findViewById(2131296355);
		this.hourWheel = (WheelView) findViewById(2131296561);
		this.minuteWheel = (WheelView) findViewById(2131296543);
		this.confirmButton = (TextView) findViewById(2131296335);
		this.cancelButton = (TextView) findViewById(2131296334);
		
		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		
		/**
		 * 初始化小时数
		 */
		for (int i = 0; i < 24; i++) {
			StringBuilder builder = new StringBuilder();
			builder.append(i);
			hourItems.add(builder.toString());
		}
		String hourStr = new StringBuilder().append(hour).toString();
		// An hour outside 0 to 23 is not in the list, so indexOf returns -1, which is passed on as
		// the starting index.
		int hourIndex = hourItems.indexOf(hourStr);
		hourAdapter = new TimeWheelAdapter(this, context,
				hourItems, hourIndex, selectedTextSize, normalTextSize);
		hourWheel.setVisibleItems(5);
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCurrentItem(hourIndex);
		
		/**
		 * 初始化分钟数
		 */
		fillMinuteItems();
		String minuteStr = new StringBuilder().append(minute).toString();
		int minuteIndex = minuteItems.indexOf(minuteStr);
		minuteAdapter = new TimeWheelAdapter(this, context,
				minuteItems, minuteIndex, selectedTextSize, normalTextSize);
		minuteWheel.setVisibleItems(5);
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.setCurrentItem(minuteIndex);

		// Each wheel gets one listener that updates its value and highlight and one that only
		// updates the highlight; both read the adapters from this dialog.
		hourWheel.a(new HourWheelChangedListener(this));
		hourWheel.a(new HourWheelScrollListener(this));
		minuteWheel.a(new MinuteWheelChangedListener(this));
		minuteWheel.a(new MinuteWheelScrollListener(this));
	}
}
