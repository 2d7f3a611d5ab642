/*
 * Shows five wheels that each list the digits 0 to 9 as strings and, on confirm, hands the five
 * values to a ValueCallback as one concatenated string. onCreate reads value1 to value5 to choose
 * each wheel's starting index, so setValues belongs before the dialog is first shown. Each wheel
 * gets a StringWheelAdapter3 with the shared text sizes and two listener objects built with this
 * dialog, and highlightSelected resizes a wheel's labels.
 */
package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

public final class FiveDigitPickerDialog extends Dialog implements View.OnClickListener {
	private WheelView wheel1;
	private WheelView wheel2;
	private WheelView wheel3;
	private WheelView wheel4;
	private WheelView wheel5;
	private TextView confirmButton;
	private TextView cancelButton;

	private ValueCallback listener;

	/**
	 * Inclusive bounds for every wheel, giving ten entries "0" to "9".
	 */
	private int minValue = 0;
	private int maxValue = 9;

	/**
	 * Read by onCreate for the starting positions and concatenated in the order value1 through
	 * value5 on confirm.
	 */
	int value2 = 0;
	int value1 = 0;
	int value3 = 0;
	int value4 = 0;
	int value5 = 0;
	
	/**
	 * Shared by every adapter and by highlightSelected: 24 for the matching label, 14 for the
	 * rest.
	 */
	private int selectedTextSize = 24;
	private int normalTextSize = 14;
	
	private ArrayList items1 = new ArrayList();
	private ArrayList items2 = new ArrayList();
	private ArrayList items3 = new ArrayList();
	private ArrayList items4 = new ArrayList();
	private ArrayList items5 = new ArrayList();
	
	StringWheelAdapter3 adapter1;
	StringWheelAdapter3 adapter2;
	StringWheelAdapter3 adapter3;
	StringWheelAdapter3 adapter4;
	StringWheelAdapter3 adapter5;

	private Context context;

	public FiveDigitPickerDialog(Context context) {
		super(context, 2131427476);
		this.context = context;
	}
	
	/**
	 * Appends without clearing, so items2 must start empty; fillItems3 to fillItems5 do the same
	 * for their own lists.
	 */
	private void fillItems2() {
		for (int i = minValue; i <= maxValue; i++) {
			StringBuilder builder = new StringBuilder();
			builder.append(i);
			items2.add(builder.toString());
		}
	}
	
	private void fillItems3() {
		for (int i = minValue; i <= maxValue; i++) {
			StringBuilder builder = new StringBuilder();
			builder.append(i);
			items3.add(builder.toString());
		}
	}
	
	private void fillItems4() {
		for (int i = minValue; i <= maxValue; i++) {
			StringBuilder builder = new StringBuilder();
			builder.append(i);
			items4.add(builder.toString());
		}
	}
	
	private void fillItems5() {
		for (int i = minValue; i <= maxValue; i++) {
			StringBuilder builder = new StringBuilder();
			builder.append(i);
			items5.add(builder.toString());
		}
	}

	/**
	 * Only stores the values; the wheels are positioned from them in onCreate alone, though
	 * confirm reports whatever these fields hold at that time.
	 */
	public final void setValues(int value1, int value2, int value3, int value4,
			int value5) {
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
		this.value5 = value5;
	}

	public final void setListener(ValueCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * Walks the views from adapter.b(), cast to TextView, sizing each by whether its text equals
	 * selectedValue, which must be non-null. Example: "3" makes the view reading "3" size 24 and
	 * the others 14.
	 */
	public final void highlightSelected(String selectedValue, StringWheelAdapter3 adapter) {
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
		// Confirm dismisses even with no listener set. Example: values 1, 2, 0, 0 and 5 give
		// "12005"; a value above 9 adds extra characters.
		if (v == confirmButton) {
			if (this.listener != null) {
				StringBuilder builder = new StringBuilder();
				builder.append(value1).append(value2).append(value3)
						.append(value4).append(value5);
				this.listener.onResult(builder.toString());
			}
			this.dismiss();
		} else if (v == cancelButton) {
			this.dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903118);

		wheel1 = (WheelView) findViewById(2131296562);
		wheel2 = (WheelView) findViewById(2131296563);
		wheel3 = (WheelView) findViewById(2131296544);
		wheel4 = (WheelView) findViewById(2131296545);
		wheel5 = (WheelView) findViewById(2131296546);
		confirmButton = (TextView) findViewById(2131296335);
		cancelButton = (TextView) findViewById(2131296334);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		for (int i = minValue; i <= maxValue; i++) {
			StringBuilder builder = new StringBuilder();
			builder.append(i);
			items1.add(builder.toString());
		}

		// A value outside 0 to 9 is missing from the list, so indexOf gives -1, and both the
		// adapter and the wheel receive that -1; the other four wheels repeat this setup.
		String value = new StringBuilder().append(value1).toString();
		int firstIndex = items1.indexOf(value);
		adapter1 = new StringWheelAdapter3(this, context, items1,
				firstIndex, selectedTextSize, normalTextSize);
		wheel1.setVisibleItems(5);
		wheel1.setViewAdapter(adapter1);
		wheel1.setCurrentItem(firstIndex);

		fillItems2();
		value = new StringBuilder().append(value2).toString();
		int index = items2.indexOf(value);
		adapter2 = new StringWheelAdapter3(this, context,
				items2, index, selectedTextSize, normalTextSize);
		wheel2.setVisibleItems(5);
		wheel2.setViewAdapter(adapter2);
		wheel2.setCurrentItem(index);

		fillItems3();
		value = new StringBuilder().append(value3).toString();
		int index3 = items3.indexOf(value);
		adapter3 = new StringWheelAdapter3(this, context, items3,
				index3, selectedTextSize, normalTextSize);
		wheel3.setVisibleItems(5);
		wheel3.setViewAdapter(adapter3);
		wheel3.setCurrentItem(index3);
		
		fillItems4();
		value = new StringBuilder().append(value4).toString();
		int index4 = items4.indexOf(value);
		adapter4 = new StringWheelAdapter3(this, context, items4,
				index4, selectedTextSize, normalTextSize);
		wheel4.setVisibleItems(5);
		wheel4.setViewAdapter(adapter4);
		wheel4.setCurrentItem(index4);
		
		fillItems5();
		value = new StringBuilder().append(value5).toString();
		int index5 = items5.indexOf(value);
		adapter5 = new StringWheelAdapter3(this, context, items5,
				index5, selectedTextSize, normalTextSize);
		wheel5.setVisibleItems(5);
		wheel5.setViewAdapter(adapter5);
		wheel5.setCurrentItem(index5);

		// Each wheel receives two listener objects through its a method, all constructed with this
		// dialog.
		this.wheel1.a(new WheelValueChangeListener(this));
		this.wheel1.a(new WheelScrollListener2(this));
		this.wheel2.a(new WheelValueChangeListenerB(this));
		this.wheel2.a(new WheelScrollListenerB(this));
		this.wheel3.a(new WheelValueChangeListenerC(this));
		this.wheel3.a(new WheelScrollListenerC(this));
		this.wheel4.a(new WheelScrollListener3(this));
		this.wheel4.a(new WheelScrollHighlighter(this));
		this.wheel5.a(new WheelChangeHandler(this));
		this.wheel5.a(new WheelScrollSyncListener(this));
	}
}
