/*
 * Shows a two-wheel weight dialog whose title and kg unit are set in onCreate, and whose wheels
 * both list whole numbers from minValue to maxValue. The constructor takes the two starting
 * values. setMinValue and setMaxValue must be called before the dialog is shown, because onCreate
 * reads them once to build both lists. Wheel change listeners write picks into integerValue and
 * decimalValue, and confirming passes those two ints to a RangeChangeListener rather than a joined
 * string.
 */
package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

public final class WeightPickerDialog extends Dialog
		implements View.OnClickListener
{
	/**
	 * Inclusive range for both wheels; the defaults give 145 items, 5 to 149.
	 */
	private int maxValue = 149;
	private int minValue = 5;
	/**
	 * Package-private so the weight wheel listeners can update them; they start as the constructor
	 * arguments.
	 */
	int decimalValue = 0;
	int integerValue = 0;
	private TextView confirmButton;
	private TextView cancelButton;
	private TextView titleLabel;
	private TextView unitLabel;
	private TextView hintLabel;
	private WheelView firstWheel;
	private WheelView secondWheel;
	/**
	 * Sizes for the highlighted item and for the others, given to both adapters and used by
	 * highlightSelected.
	 */
	private int selectedTextSize = 24;
	private int normalTextSize = 14;

	/**
	 * Optional; with none set, confirming just dismisses.
	 */
	private RangeChangeListener resultListener;
	private ArrayList firstItems = new ArrayList();
	private ArrayList secondItems = new ArrayList();
	private Context context;
	StringWheelAdapter2 firstAdapter;
	StringWheelAdapter2 secondAdapter;

	/**
	 * paramInt1 seeds the first wheel and paramInt2 the second; onCreate matches each by text
	 * against its list.
	 */
	public WeightPickerDialog(Context paramContext,int paramInt1, int paramInt2)
	{
		super(paramContext, 2131427476);
		this.context = paramContext;
		this.integerValue = paramInt1;
		this.decimalValue = paramInt2;
	}

	/**
	 * Adds minValue through maxValue inclusive to the second list, the same range the first wheel
	 * gets.
	 */
	private void fillSecondItems()
	{
		for (int i = this.minValue;i<= this.maxValue;)
		{
			this.secondItems.add(new StringBuilder(String.valueOf(i)).toString());
			i++;
		}
	}


	public final void setMaxValue(int value)
	{
		this.maxValue = value;
	}

	public final void setResultListener(RangeChangeListener rangeChangeListener)
	{
		this.resultListener = rangeChangeListener;
	}

	/**
	 * Compares paramString with the text of each item view the adapter holds, setting 24 for a
	 * match and 14 otherwise; with "60" chosen, only the "60" row is enlarged.
	 */
	public final void highlightSelected(String paramString, StringWheelAdapter2 paramStringWheelAdapter2)
	{
		ArrayList localArrayList = paramStringWheelAdapter2.getItemViews();
		int i = localArrayList.size();
		for (int j=0;j<i;)
		{
			TextView localTextView = (TextView)localArrayList.get(j);
			if (paramString.equals(localTextView.getText().toString()))
				localTextView.setTextSize(this.selectedTextSize);
			else
				localTextView.setTextSize(this.normalTextSize);
			j++;
		}
	}

	/**
	 * Overwrites the title and unit set in onCreate. The label views exist only after onCreate, so
	 * call this after the dialog is created.
	 */
	public final void setLabels(String paramString1, String paramString2, String paramString3)
	{
		this.titleLabel.setText(paramString1);
		this.unitLabel.setText(paramString2);
		this.hintLabel.setText(paramString3);
	}

	public final void setMinValue(int paramInt)
	{
		this.minValue = paramInt;
	}

	/**
	 * Confirm reports the two values as separate ints, so 60 and 5 become onRangeChanged(60, 5),
	 * then dismisses; cancel just dismisses.
	 */
	@Override
	public final void onClick(View paramView)
	{
		if (paramView == this.confirmButton)
		{
			if (this.resultListener != null)
			{
				RangeChangeListener localRangeChangeListener = this.resultListener;
				int i = this.integerValue;
				int j = this.decimalValue;
				localRangeChangeListener.onRangeChanged(i, j);
			}
			dismiss();
			return;
		}
		if (paramView == this.cancelButton)
			dismiss();
	}

	@Override
	protected final void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		setContentView(2130903114);
		this.firstWheel = ((WheelView)findViewById(2131296541));
		this.secondWheel = ((WheelView)findViewById(2131296543));
		this.confirmButton = ((TextView)findViewById(2131296335));
		this.cancelButton = ((TextView)findViewById(2131296334));
		this.titleLabel = ((TextView)findViewById(2131296539));
		this.unitLabel = ((TextView)findViewById(2131296454));
		this.hintLabel = ((TextView)findViewById(2131296355));
		// Title and unit are set here; the hint label is not touched unless setLabels is called.
		this.titleLabel.setText("体重");
		this.unitLabel.setText("kg");
		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);

		// Fills the first list from minValue to maxValue inclusive; with the defaults, 5 to 149,
		// that is 145 strings.
		int next  = this.minValue;
		for (int j = this.maxValue + 1; next < j; )
		{
			this.firstItems.add(new StringBuilder(String.valueOf(next)).toString());
			next++;
		}
		// The starting position is found by text, so a value outside the range gives index -1,
		// which is passed on unchanged.
		String str1 = new StringBuilder(String.valueOf(this.integerValue)).toString();
		int k = this.firstItems.indexOf(str1);
		this.firstAdapter = new StringWheelAdapter2(this, this.context, this.firstItems, k, this.selectedTextSize, this.normalTextSize);
		this.firstWheel.setVisibleItems(5);
		this.firstWheel.setViewAdapter(this.firstAdapter);
		this.firstWheel.setCurrentItem(k);
		fillSecondItems();
		String str2 = new StringBuilder(String.valueOf(this.decimalValue)).toString();
		int m = this.secondItems.indexOf(str2);
		this.secondAdapter = new StringWheelAdapter2(this, this.context, this.secondItems, m, this.selectedTextSize, this.normalTextSize);
		this.secondWheel.setVisibleItems(5);
		this.secondWheel.setViewAdapter(this.secondAdapter);
		this.secondWheel.setCurrentItem(m);
		// Listeners are attached after the starting positions are set, so those initial moves do
		// not reach them.
		this.firstWheel.addChangingListener(new WeightIntegerChangeListener(this));
		this.firstWheel.addScrollingListener(new WeightIntegerScrollListener(this));
		this.secondWheel.addChangingListener(new WeightDecimalChangeListener(this));
		this.secondWheel.addScrollingListener(new WeightDecimalScrollListener(this));
	}
}
