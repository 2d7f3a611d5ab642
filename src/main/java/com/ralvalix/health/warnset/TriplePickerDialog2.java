package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * Dialog for selecting a three-digit number using wheel spinners.
 * Each wheel can independently select a digit from minValue to maxValue.
 */
public final class TriplePickerDialog2 extends Dialog implements View.OnClickListener {
	// Range of selectable values for each digit
	private int minValue = 0;
	/**
	 * Each wheel lists minValue to maxValue inclusive; with 0 and 9 that is ten entries.
	 */
	private int maxValue = 9;

	// Current selected values
	int firstValue = 0;
	int secondValue = 0;
	int thirdValue = 0;

	private WheelView firstWheel;
	private WheelView secondWheel;
	private WheelView thirdWheel;

	DigitAdapter firstAdapter;
	DigitAdapter secondAdapter;
	DigitAdapter thirdAdapter;

	private TextView confirmButton;
	private TextView cancelButton;

	private Context context;
	private ThreeValueListener listener;

	private int selectedTextSize = 24;  // Size for selected wheel item text
	private int normalTextSize = 14;    // Size for non-selected wheel item text

	private ArrayList firstItems = new ArrayList();
	private ArrayList secondItems = new ArrayList();
	private ArrayList thirdItems = new ArrayList();

	public TriplePickerDialog2(Context context) {
		super(context, R.style.CustomDialogStyle);
		this.context = context;
	}

	private void populateSecondItems(){
		for (int i = minValue; i <= maxValue; i++) {
			secondItems.add(new StringBuilder(String.valueOf(i)).toString());
		}
	}
	private void populateThirdItems(){
		for (int i = minValue; i <= maxValue; i++) {
			thirdItems.add(new StringBuilder(String.valueOf(i)).toString());
		}
	}

	/**
	 * Sets the initial values for each wheel.
	 *
	 * @param first The initial value for the first wheel
	 * @param second The initial value for the second wheel
	 * @param third The initial value for the third wheel
	 */
	public final void setValues(int first, int second, int third){
		// Call this before the dialog is first shown, since onCreate reads these fields to place
		// the wheels. A later call changes what confirm reports without moving any wheel.
		firstValue = first;
		secondValue = second;
		thirdValue = third;
	}

	// callback when the dialog result is available
	public final void setResultListener(ThreeValueListener listener) {
		this.listener = listener;
	}

	/**
	 * Enlarges every text view whose text equals selectedValue and sets the rest to the normal
	 * size. Digit entries are distinct, so exactly one shown entry can match.
	 */
	public final void updateTextSizes(String selectedValue,final DigitAdapter adapter) {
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
	 * Handles button clicks.
	 * Confirms the selected numbers or cancels the dialog.
	 */
	@Override
	public final void onClick(View v) {
		if (v == confirmButton) {
			if (listener != null) {
				// Digits are joined as text, so leading zeros survive: 0, 4 and 7 give "047". Each
				// part is one character only while every value stays between 0 and 9.
				StringBuilder result = new StringBuilder();
				result.append(firstValue).append(secondValue).append(thirdValue);
				listener.onSelected(result.toString());
			}
			dismiss();
		} else if (v == cancelButton) {
			dismiss();
		}
	}

	/**
	 * Creates and initializes the dialog.
	 * Sets up wheels, buttons, and event listeners.
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set the dialog content
		setContentView(R.layout.triple_picker_dialog2);

		// Init views
		this.firstWheel = (WheelView) findViewById(R.id.first_wheel);
		this.secondWheel = (WheelView) findViewById(R.id.second_wheel);
		this.thirdWheel = (WheelView) findViewById(R.id.third_wheel);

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

		// The lookup is by exact text, so a value outside minValue to maxValue matches no entry
		// and indexOf returns -1.
		String valueStr = "" + firstValue;
		int valueIndex = firstItems.indexOf(valueStr);

		this.firstAdapter = new DigitAdapter(this, this.context, this.firstItems, valueIndex, selectedTextSize, normalTextSize);
		firstWheel.setVisibleItems(5);
		firstWheel.setViewAdapter(this.firstAdapter);
		firstWheel.setCurrentItem(valueIndex);

		// The second list has to be filled before its lookup below, which would otherwise search
		// an empty list.
		populateSecondItems();
		//--------------------------
		// Second Wheel
		//--------------------------
		valueStr = "" + secondValue;
		valueIndex = secondItems.indexOf(valueStr);

		this.secondAdapter = new DigitAdapter(this, this.context, this.secondItems, valueIndex, selectedTextSize, normalTextSize);
		secondWheel.setVisibleItems(5);
		secondWheel.setViewAdapter(this.secondAdapter);
		secondWheel.setCurrentItem(valueIndex);

		// The third list has to be filled before its lookup below, for the same reason.
		populateThirdItems();
		//--------------------------
		// Third Wheel
		//--------------------------
		valueStr  = "" + thirdValue;
		valueIndex = thirdItems.indexOf(valueStr);

		this.thirdAdapter = new DigitAdapter(this, this.context, this.thirdItems, valueIndex, selectedTextSize, normalTextSize);
		thirdWheel.setVisibleItems(5);
		thirdWheel.setViewAdapter(this.thirdAdapter);
		thirdWheel.setCurrentItem(valueIndex);

		// Set listener on dialog wheels
		firstWheel.addChangedListener(new TripleFirstValueListener(this));
		firstWheel.addScrollListener(new TripleFirstTextListener(this));
		
		secondWheel.addChangedListener(new TripleSecondValueListener(this));
		secondWheel.addScrollListener(new TripleSecondTextListener(this));
		
		thirdWheel.addChangedListener(new TripleThirdValueListener(this));
		thirdWheel.addScrollListener(new TripleThirdTextListener(this));
	}
}
