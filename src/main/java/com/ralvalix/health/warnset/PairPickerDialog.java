/*
 * Shows a two-wheel picker whose wheels each list the strings "0" through "9", and returns the
 * pair as one string. Callers set starting digits with setValues and a callback with
 * setResultListener before the dialog is shown, because onCreate reads firstValue and secondValue
 * to place each wheel. PairFirstValueListener and PairFirstTextListener read firstAdapter, call
 * updateTextSizes and write firstValue back. On confirm, onClick joins both fields.
 */
package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

public final class PairPickerDialog extends Dialog implements View.OnClickListener {
	/**
	 * minValue and maxValue bound both item lists inclusively, giving ten entries from "0" to "9".
	 */
	private int minValue = 0;
	private int maxValue = 9;

	// Current selected values
	int firstValue = 0;
	/**
	 * These fields are package-visible so that wheel listeners can write the chosen digits;
	 * onClick reads both.
	 */
	int secondValue = 0;

	private WheelView firstWheel;
	private WheelView secondWheel;

	StringWheelAdapter firstAdapter;
	StringWheelAdapter secondAdapter;

	private TextView confirmButton;
	private TextView cancelButton;

	private Context context;
	private OnValueSelectedListener listener;

	private int selectedTextSize = 24;
	private int normalTextSize = 14;

	private ArrayList firstItems = new ArrayList();
	private ArrayList secondItems = new ArrayList();

	public PairPickerDialog(Context context) {
		super(context, R.style.CustomDialogStyle);
		this.context = context;
	}

	private void populateSecondItems(){
		for (int i = minValue; i <= maxValue; i++) {
			secondItems.add(new StringBuilder(String.valueOf(i)).toString());
		}
	}

	// callback when the dialog result is available
	public final void setResultListener(OnValueSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Each view the adapter returns gets selectedTextSize when its text equals selectedValue, and
	 * normalTextSize otherwise. For example, selecting "4" enlarges only the views that show "4".
	 */
	public final void updateTextSizes(String selectedValue,final StringWheelAdapter adapter) {
		ArrayList textViews = adapter.getTextViews();
		int count = textViews.size();
		for (int i = 0; i < count; i++) {
			TextView textView = (TextView) textViews.get(i);
			if (selectedValue.equals(textView.getText().toString())) {
				textView.setTextSize(this.selectedTextSize);
			} else {
				textView.setTextSize(this.normalTextSize);
			}
		}
	}

	/**
	 * This works only if called before onCreate runs, because the wheel positions are taken from
	 * these fields there.
	 */
	public final void setValues(int first, int second){
		firstValue = first;
		secondValue = second;
	}
	
	// User clicked the confirm or cancel button
	@Override
	public final void onClick(View v) {
		if (v == confirmButton) {
			if (listener != null) {
				StringBuilder value = new StringBuilder();
				// Appending ints joins the digits rather than adding them: 3 and 7 give "37", and
				// 0 and 5 give "05".
				value.append(firstValue).append(secondValue);
				listener.onValueSelected(value.toString());
			}
			// Confirm dismisses the dialog even when no listener is set.
			dismiss();
		} else if (v == cancelButton) {
			dismiss();
		}
	}

	// called when the dialog is first created
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set the dialog content
		setContentView(R.layout.pair_picker_dialog);

		// Init views
		this.firstWheel = (WheelView) findViewById(R.id.second_wheel);
		this.secondWheel = (WheelView) findViewById(R.id.third_wheel);

		this.confirmButton = (TextView) findViewById(R.id.confirm_button);
		this.cancelButton = (TextView) findViewById(R.id.cancel_button);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		//--------------------------
		// First Wheel
		//--------------------------
		for (int i = minValue; i <= maxValue; i++) {
			firstItems.add(new StringBuilder(String.valueOf(i)).toString());
		}

		String valueStr = "" + firstValue;
		// The value is matched as text against the item list. A value outside minValue..maxValue
		// is not found, so indexOf returns -1, which is passed on to the adapter and
		// setCurrentItem unchanged.
		int valueIndex = firstItems.indexOf(valueStr);

		this.firstAdapter = new StringWheelAdapter(this, this.context, this.firstItems, valueIndex, selectedTextSize, normalTextSize);
		firstWheel.setVisibleItems(5);
		firstWheel.setViewAdapter(this.firstAdapter);
		firstWheel.setCurrentItem(valueIndex);

		// Builds the same "0" to "9" list as the loop above, for the second wheel.
		populateSecondItems();
		//--------------------------
		// Second Wheel
		//--------------------------
		valueStr = "" + secondValue;
		valueIndex = secondItems.indexOf(valueStr);

		this.secondAdapter = new StringWheelAdapter(this, this.context, this.secondItems, valueIndex, selectedTextSize, normalTextSize);
		secondWheel.setVisibleItems(5);
		secondWheel.setViewAdapter(this.secondAdapter);
		secondWheel.setCurrentItem(valueIndex);

		// Host listen on dialogs wheels
		firstWheel.addChangedListener(new PairFirstValueListener(this));
		firstWheel.addScrollListener(new PairFirstTextListener(this));

		secondWheel.addChangedListener(new WheelValueListener(this));
		secondWheel.addScrollListener(new WheelScrollListener(this));
	}
}
