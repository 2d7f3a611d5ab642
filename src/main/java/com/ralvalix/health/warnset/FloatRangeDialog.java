package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * Dialog for selecting a float value range consisting of upper and lower bounds.
 * Displays two wheel spinners with decimal values from 1.1 to 33.4.
 */
public final class FloatRangeDialog extends Dialog implements View.OnClickListener {
	/**
	 * Confirm reports these fields as they stand. They change only when a wheel's changed listener
	 * fires, so a wheel the user never moves reports the constructor value.
	 */
	float upperValue = 0f;  // Default upper value
	float lowerValue = 0f;  // Default lower value

	private WheelView upperWheel;  // Upper value wheel
	private WheelView lowerWheel;  // Lower value wheel
	DecimalValueAdapter upperAdapter;
	DecimalValueAdapter lowerAdapter;

	private TextView confirmButton;
	private TextView cancelButton;

	private Context context;
	private RangeSelectedListener listener;

	/**
	 * Both sizes are passed to TextView.setTextSize(float), so they are in sp.
	 */
	private int selectedTextSize = 24;  // Size for selected wheel item text
	private int normalTextSize = 14;    // Size for non-selected wheel item text

	private ArrayList upperItems = new ArrayList();
	private ArrayList lowerItems = new ArrayList();

	/**
	 * Selects the title text in onCreate. A type other than the four handled there keeps the
	 * layout's own title.
	 */
	private WARNINGSETTYPE type;

	public FloatRangeDialog(Context context, float upperValue, float lowerValue, WARNINGSETTYPE type) {
		super(context, R.style.CustomDialogStyle);
		this.context = context;
		this.upperValue = upperValue;
		this.lowerValue = lowerValue;
		this.type = type;
	}
	
	/**
	 * Builds the same 1.1 to 33.4 list in 0.1 steps as the upper wheel, so both wheels offer the
	 * same choices.
	 */
	private void populateLowerItems(){
		for(float v = 1.1f; v <= 33.4f; v += 0.1f) {
			lowerItems.add(StringUtils.formatOneDecimal(v));
		}
	}

	// callback when the dialog result is available
	public final void setRangeSelectedListener(RangeSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Enlarges every text view whose text equals selectedValue and sets the rest to the normal
	 * size. Matching is by text, so only one entry is enlarged only while a list's entries are
	 * distinct.
	 */
	public final void updateTextSizes(String selectedValue,final DecimalValueAdapter adapter) {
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

	// User clicked the confirm or cancel button
	@Override
	public final void onClick(View v) {
		// Only the confirm branch calls the listener. Cancel, and any dismissal that does not pass
		// through this button, never report a range.
		if (v == confirmButton) {
			if (listener != null) {
				listener.onRangeSelected(upperValue, lowerValue);
			}
			dismiss();
		} else if (v == cancelButton) {
			dismiss();
		}
	}

	// called when the dialog is first created
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.float_range_dialog);

		// get the wheel views
		this.upperWheel = (WheelView) findViewById(R.id.upper_wheel);
		this.lowerWheel = (WheelView) findViewById(R.id.lower_wheel);

		// get and setup the buttons
		this.confirmButton = (TextView) findViewById(R.id.confirm_button);
		this.cancelButton = (TextView) findViewById(R.id.cancel_button);

		TextView title  = (TextView)findViewById(R.id.float_range_title);
		if(type == WARNINGSETTYPE.TYPE_BSEM){
			title.setText("凌晨");
		}else if(type == WARNINGSETTYPE.TYPE_BSBM ){
			title.setText("餐前");
		}else if(type == WARNINGSETTYPE.TYPE_BSAM){
			title.setText("餐后");
		}else if (type == WARNINGSETTYPE.TYPE_BSBS){
			title.setText("睡前");
		}

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Setup Upper value wheel
		for(float v = 1.1f; v <= 33.4f; v += 0.1f) {
			upperItems.add(StringUtils.formatOneDecimal(v));
		}
		// The start index comes from an exact text match, so the String.valueOf form of the value
		// must equal a list entry for the wheel to start there.
		String valueStr = ""+upperValue;
		int valueIndex = upperItems.indexOf(valueStr);
		upperAdapter = new DecimalValueAdapter(this, this.context, upperItems, valueIndex, selectedTextSize, normalTextSize);
		upperWheel.setVisibleItems(5);
		upperWheel.setViewAdapter(upperAdapter);
		upperWheel.setCurrentItem(valueIndex);

		// Setup Lower value wheel
		populateLowerItems();
		valueStr = "" + lowerValue;
		valueIndex = lowerItems.indexOf(valueStr);
		lowerAdapter =  new DecimalValueAdapter(this, this.context, lowerItems, valueIndex, selectedTextSize, normalTextSize);
		lowerWheel.setVisibleItems(5);
		lowerWheel.setViewAdapter(lowerAdapter);
		lowerWheel.setCurrentItem(valueIndex);

		// Host listens on dialogs wheels
		upperWheel.addChangedListener(new RangeUpperValueListener(this));
		upperWheel.addScrollListener(new RangeUpperTextListener(this));

		lowerWheel.addChangedListener(new RangeLowerValueListener(this));
		lowerWheel.addScrollListener(new RangeLowerTextListener(this));
	}
}
