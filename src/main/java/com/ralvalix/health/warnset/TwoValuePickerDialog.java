/*
 * Shows two wheels that each list the integers 10 to 255 and, on confirm, passes the two chosen
 * numbers to an OnValuesSelectedListener. The field names are crossed. The first wheel starts at
 * secondValue and its change listener writes secondValue, while the second wheel works the same
 * way with firstValue. onClick reports secondValue first, so the listener's first argument comes
 * from the first wheel and matches the constructor's value argument.
 */
package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

public final class TwoValuePickerDialog extends Dialog implements View.OnClickListener {
	
	private WheelView firstWheel;
	private WheelView secondWheel;
	private TextView confirmButton;
	private TextView cancelButton;
	
	/** 结果监听器 */
	private OnValuesSelectedListener listener;

	/** 当前值 */
	int firstValue = 0;
	int secondValue = 0;
	
	/** 选中时字体大小 */
	private int selectedTextSize = 24;
	
	/** 未选中时字体大小 */
	private int normalTextSize = 14;
	
	/** 第一个滑轮数据项 */
	private ArrayList firstItems = new ArrayList();
	
	/** 第二个滑轮数据项 */
	private ArrayList secondItems = new ArrayList();
	
	/** 滑轮适配器 */
	NumberWheelAdapter firstAdapter;
	NumberWheelAdapter secondAdapter;
	
	private Context context;

	/**
	 * 构造方法
	 *
	 * @param context 上下文
	 */
	public TwoValuePickerDialog(Context context, int value, int anotherValue) {
		super(context, 2131427476);
		this.context = context;
		this.secondValue = value;
		this.firstValue = anotherValue;
	}

	/**
	 * 根据值查找对应的下标
	 *
	 * @param value 查找的值
	 * @return 对应的数据项下标
	 */
	private int indexOfValue(int value) {
		// Scans upward from 10 and returns the offset at which value is found, so 120 gives 110. A
		// value outside 10 to 255 runs the loop to 256 and returns 246, one past the last index
		// 245.
		int i = 0;
		for (i = 10; i <= 255 && i != value; ++i);
		return i-10;
	}
	
	/**
	 * 填充第二个滑轮的数据项
	 */
	private void fillSecondItems() {
		// Holds the same 246 strings as the first wheel's list, appended onto secondItems.
		for (int i = 10; i <= 255; i++) {
			StringBuilder builder = new StringBuilder();
			builder.append(i);
			secondItems.add(builder.toString());
		}
	}
	
	/**
	 * 设置结果监听器
	 * 
	 * @param listener
	 */
	public final void setListener(OnValuesSelectedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 设置选择时与非选择时的显示效果
	 * 
	 * @param selectedValue 选中的数值
	 * @param adapter 取值的adapter
	 */
	public final void highlightSelected(String selectedValue, NumberWheelAdapter adapter) {
		// selectedValue must be non-null since equals is called on it; the matching view gets size
		// 24 and all others 14.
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
		// Confirm dismisses whether or not a listener is set; cancel dismisses without reporting.
		if (v == confirmButton) {
			if (this.listener != null) {	
				this.listener.onValuesSelected(secondValue, firstValue);
			}
			this.dismiss();
		} else if (v == cancelButton) {
			this.dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903115);

		this.firstWheel = (WheelView) findViewById(2131296555);
		this.secondWheel = (WheelView) findViewById(2131296557);
		this.confirmButton = (TextView) findViewById(2131296335);
		this.cancelButton = (TextView) findViewById(2131296334);
		
		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		
		/**
		 * 初始化第一个滑轮
		 */
		for (int i = 10; i <= 255; i++) {
			StringBuilder builder = new StringBuilder();
			builder.append(i);
			firstItems.add(builder.toString());
		}
		// The first wheel starts at secondValue, the constructor's value argument.
		int firstIndex = indexOfValue(secondValue);
		firstAdapter = new NumberWheelAdapter(this, context,
				firstItems, firstIndex, selectedTextSize, normalTextSize);
		firstWheel.setVisibleItems(5);
		firstWheel.setViewAdapter(firstAdapter);
		firstWheel.setCurrentItem(firstIndex);
		
		/**
		 * 初始化第二个滑轮
		 */
		fillSecondItems();
		// The second wheel starts at firstValue, the constructor's anotherValue argument.
		int secondIndex = indexOfValue(firstValue);
		secondAdapter = new NumberWheelAdapter(this, context,
				secondItems, secondIndex, selectedTextSize, normalTextSize);
		secondWheel.setVisibleItems(5);
		secondWheel.setViewAdapter(secondAdapter);
		secondWheel.setCurrentItem(secondIndex);

		// The change listeners write secondValue from the first wheel and firstValue from the
		// second; the other two only resize labels.
		firstWheel.a(new FirstWheelChangedListener(this));
		firstWheel.a(new FirstWheelScrollListener(this));
		secondWheel.a(new SecondWheelChangedListener(this));
		secondWheel.a(new SecondWheelScrollListener(this));
	}
}
