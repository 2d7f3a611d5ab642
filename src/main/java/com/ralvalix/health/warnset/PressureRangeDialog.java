/*
 * Full-screen dialog with two wheels, each listing the integers 50 to 255 as strings, for picking
 * an upper and a lower limit. The constructor stores the starting values, and onCreate builds both
 * lists, positions each wheel on its start value and attaches change listeners. Confirm passes
 * upperValue then lowerValue to the callback set through setRangeCallback and closes the dialog.
 * If no callback is set, Confirm just closes it.
 */
package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

public final class PressureRangeDialog extends Dialog implements android.view.View.OnClickListener {

	private Context context;
	private RangeChangeListener2 rangeCallback;

	/**
	 * These are the current picks; they are package-visible, and onClick reads their values when
	 * Confirm is tapped.
	 */
	int lowerValue = 0;
	int upperValue = 0;

	private WheelView hourWheel;
	private WheelView minuteWheel;

	private TextView confirmButton;
	private TextView cancelButton;
	private WARNINGSETTYPE warningType;

	/**
	 * Text sizes for the item matching the pick and for every other item, also handed to both
	 * wheel adapters.
	 */
	private int selectedTextSize = 24;
	private int normalTextSize = 14;

	private ArrayList values = new ArrayList();
	private ArrayList secondValues = new ArrayList();
	StringWheelAdapter4 minAdapter;
	StringWheelAdapter4 maxAdapter;

	// position of the value within the 50..255 list
	private static int indexOfValue(int value) {
		// The loop counts steps from 50 until it reaches value, so 120 gives 70. A value outside
		// 50..255 runs the loop out and returns 206, one past the last index.
		int index = 0;
		int i = 50;
		while (i <= 255) {
			if (i != value) {
				i++;
				index++;
				continue;
			} else {
				break;
			}
		}
		return index;
	}

	/**
	 * Takes upper before lower. Wheels and adapters stay null until onCreate runs.
	 */
	public PressureRangeDialog(Context context, int upper, int lower,
			WARNINGSETTYPE tp) {
		super(context, R.style.Dialog_Fullscreen);
		this.context = context;
		this.upperValue = upper;
		this.lowerValue = lower;
		warningType = tp;
	}

	/**
	 * Gives the lower wheel the same 50..255 strings as values; each call appends another 206
	 * entries.
	 */
	private void fillSecondValues() {
		for (int i = 50; i <= 255; i++) {
			secondValues.add(new StringBuilder(String.valueOf(i)).toString());
		}
	}

	public final void setRangeCallback(RangeChangeListener2 l) {
		this.rangeCallback = l;
	}

	/**
	 * Walks the adapter's item TextViews, enlarging every one whose text equals txt and setting
	 * all others to the normal size.
	 */
	public final void highlightSelected(String txt, StringWheelAdapter4 adapter) {
		ArrayList lstText = adapter.getItemTextViews();
		int size = lstText.size();
		for (int i = 0; i < size; i++) {
			TextView t = (TextView) lstText.get(i);
			if (txt.equals(t.getText().toString())) {
				t.setTextSize(this.selectedTextSize);
			} else {
				t.setTextSize(normalTextSize);
			}
		}
	}

	@Override
	public final void onClick(View view) {
		// Views are matched by identity against those found in onCreate; clicks on any other view
		// do nothing.
		if (view == confirmButton) {
			if (rangeCallback != null) {
				rangeCallback.onRangeChanged(upperValue, lowerValue);
			}
			dismiss();
		} else if (view == cancelButton) {
			dismiss();
		}

	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pick_interger);
		hourWheel = (WheelView) this.findViewById(R.id.wv_hour);
		minuteWheel = (WheelView) this.findViewById(R.id.wv_minute);
		confirmButton = (TextView) this.findViewById(R.id.tv_ok);
		cancelButton = (TextView) this.findViewById(R.id.tv_cancel);
		TextView title = (TextView) findViewById(R.id.wheelview_title);
		// Only TYPE_MAXBP gets the first title; every other type shows the second.
		if (WARNINGSETTYPE.TYPE_MAXBP == warningType) {
			title.setText("高压(收缩压)");
		} else {
			title.setText("低压(舒张压)");
		}

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// The upper list is built here and the lower one in fillSecondValues; each ends up with
		// 206 strings.
		for (int i = 50; i <= 255; i++) {
			values.add(new StringBuilder(String.valueOf(i)).toString());
		}

		// The start index is computed once and used for both the adapter and setCurrentItem, so
		// the highlight and the wheel position agree.
		int i = indexOfValue(upperValue);
		maxAdapter = new StringWheelAdapter4(this, context, values,
				i, selectedTextSize, normalTextSize);
		hourWheel.setVisibleItems(5);
		hourWheel.setViewAdapter(maxAdapter);
		hourWheel.setCurrentItem(i);

		fillSecondValues();
		i = indexOfValue(lowerValue);
		minAdapter = new StringWheelAdapter4(this, context, secondValues, i,
				selectedTextSize, normalTextSize);
		minuteWheel.setVisibleItems(5);
		minuteWheel.setViewAdapter(minAdapter);
		minuteWheel.setCurrentItem(i);

		// Listeners are attached after setCurrentItem, so the initial positioning is done before
		// any listener is registered.
		hourWheel.addWheelListener(new SinglePickerChangeListener(this));
		hourWheel.addWheelListener(new MaxWheelListener(this));

		minuteWheel.addWheelListener(new FractionWheelListener(this));
		minuteWheel.addWheelListener(new NumberWheelListener(this));
	}

}
