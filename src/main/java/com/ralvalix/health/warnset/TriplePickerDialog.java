/*
 * Shows a three-wheel dialog for a number with two decimal digits. It has a whole-number wheel
 * from firstMin to firstMax, a first-decimal wheel of the digits 0 to 9, and a second-decimal
 * wheel from thirdStart up to 9. Setters must run before the dialog is shown, since onCreate reads
 * them once to build the lists, adapters and starting positions. Change listeners write each pick
 * back into firstValue, secondValue and thirdValue, and scroll listeners only resize text. The
 * confirm button joins the three values into one string for the TriplePickerCallback.
 */
package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

public final class TriplePickerDialog extends Dialog
		implements View.OnClickListener
{
	/**
	 * Inclusive bounds of the first wheel, read only in onCreate; the defaults give 0 to 100.
	 */
	private int firstMin = 0;
/*第一条最大值*/
	private int firstMax = 100;
	/*第三条起始值*/
	private int thirdStart = 0;
	/**
	 * Exclusive upper bound for both the second and the third digit lists; with 10, each list
	 * holds single digits.
	 */
	private int secondCount = 10;
	/*第一位小数（第2条）*/
	int secondValue = 0;
/*整数位（第一条）*/
	int firstValue = 0;
/*第二位小数(第3条)*/
	int thirdValue = 0;
/*保存按钮*/
	private TextView confirmButton;
	/*取消按钮*/
	private TextView cancelButton;
	/*抬头*/
	private TextView label1;
	/*单位*/
	private TextView label2;
	/*范围*/
	private TextView label3;
	/**
	 * The three wheels are looked up in onCreate and stay null before it runs.
	 */
	private WheelView firstWheel;
	private WheelView secondWheel;
	private WheelView thirdWheel;
	/**
	 * Text size for the matching item and for the rest, used by highlightSelected and handed to
	 * each adapter.
	 */
	private int selectedTextSize = 24;
	private int normalTextSize = 14;

	/**
	 * May stay null; confirming then only dismisses.
	 */
	private TriplePickerCallback resultListener;
	/**
	 * Lists of decimal strings shared with the adapters; onCreate fills each one.
	 */
	private ArrayList firstItems = new ArrayList();
	private ArrayList secondItems = new ArrayList();
	private ArrayList thirdItems = new ArrayList();
	private Context context;
	/**
	 * Package-private so the six wheel listeners can read item texts from them.
	 */
	TripleWheelAdapter firstAdapter;
	TripleWheelAdapter secondAdapter;
	TripleWheelAdapter thirdAdapter;

	public TriplePickerDialog(Context paramContext)
	{
		// The second argument is the dialog theme resource.
		super(paramContext, 2131427476);
		this.context = paramContext;
	}

	/**
	 * Adds "0" to "9" with the default secondCount of 10.
	 */
	private void fillSecondItems()
	{
		 int i = 0;
		 while (true)
		 {
			 if (i >= this.secondCount)
				 return;
			 this.secondItems.add(new StringBuilder(String.valueOf(i)).toString());
			 i++;
		 }
	}

	/**
	 * Starts at thirdStart and stops before secondCount, so a thirdStart of 0 gives "0" to "9",
	 * and a thirdStart of 3 gives "3" to "9"; a thirdStart of secondCount or more leaves the list
	 * empty.
	 */
	private void fillThirdItems()
	{
		 int i = this.thirdStart;
		 while (true)
		 {
			 if (i >= this.secondCount)
				 return;
			 this.thirdItems.add(new StringBuilder(String.valueOf(i)).toString());
			 i++;
		 }
	}

	public final void setFirstMin(int paramInt)
	{
		this.firstMin = paramInt;
	}

	public final void setResultListener(TriplePickerCallback paramPickerResultCallbackFor9)
	{
		this.resultListener = paramPickerResultCallbackFor9;
	}

	/**
	 * Sets each item view the adapter currently holds to the large size if its text equals
	 * paramString and to the small size otherwise, so "5" gets 24 and every other digit gets 14.
	 */
	public final void highlightSelected(String paramString, TripleWheelAdapter paramDecimalWheelAdapter)
	{
		 ArrayList localArrayList = paramDecimalWheelAdapter.getItemViews();
		 int i = localArrayList.size();
		 int j = 0;
		 while (true)
		 {
			 if (j >= i)
				 return;
			 TextView localTextView = (TextView)localArrayList.get(j);
			 if (paramString.equals(localTextView.getText().toString()))
				 localTextView.setTextSize(this.selectedTextSize);
			 else
				 localTextView.setTextSize(this.normalTextSize);
			 j++;
		 }
	}

	/**
	 * The label views are assigned in onCreate, so this must run after the dialog is created.
	 */
	public final void setLabels(String paramString1, String paramString2, String paramString3)
	{
		 this.label1.setText(paramString1);
		 this.label2.setText(paramString2);
		 this.label3.setText(paramString3);
	}

	public final void setFirstMax(int paramInt)
	{
		this.firstMax = paramInt;
	}

	public final void setThirdValue(int paramInt)
	{
		this.thirdValue = paramInt;
	}

	public final void setFirstValue(int paramInt)
	{
		this.firstValue = paramInt;
	}

	public final void setSecondValue(int paramInt)
	{
		this.secondValue = paramInt;
	}

	/**
	 * Confirm concatenates the values with no separator between the two decimals, so 12, 3 and 4
	 * give "12.34", and 12, 3 and 0 give "12.30"; it then dismisses. Cancel dismisses without a
	 * callback.
	 */
	@Override
	public final void onClick(View paramView)
	{
		if (paramView == this.confirmButton)
		{
			if (this.resultListener != null)
			{
				TriplePickerCallback localTriplePickerCallback = this.resultListener;
				int i = this.firstValue;
				int j = this.secondValue;
				int k = this.thirdValue;
				localTriplePickerCallback.onResult(i + "." + j + k);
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
		setContentView(2130903120);
		this.firstWheel = ((WheelView)findViewById(2131296541));
		this.secondWheel = ((WheelView)findViewById(2131296543));
		this.thirdWheel = ((WheelView)findViewById(2131296564));
		this.confirmButton = ((TextView)findViewById(2131296335));
		this.cancelButton = ((TextView)findViewById(2131296334));
		this.label1 = ((TextView)findViewById(2131296539));
		this.label2 = ((TextView)findViewById(2131296454));
		this.label3 = ((TextView)findViewById(2131296355));
		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);

		// Builds the first list from firstMin through firstMax inclusive; it stays empty if
		// firstMax is below firstMin.
		int i = this.firstMin;
		for (int j = this.firstMax + 1; i < j;)
		{
			this.firstItems.add(new StringBuilder(String.valueOf(i)).toString());
			i++;
		}
		// Finds the starting position by text; a firstValue outside the range gives -1, which goes
		// unchanged to the adapter and the wheel.
		String str1 = new StringBuilder(String.valueOf(this.firstValue)).toString();
		int k = this.firstItems.indexOf(str1);
		this.firstAdapter = new TripleWheelAdapter(this, this.context, this.firstItems, k, this.selectedTextSize, this.normalTextSize);
		this.firstWheel.setVisibleItems(5);
		this.firstWheel.setViewAdapter(this.firstAdapter);
		this.firstWheel.setCurrentItem(k);
		// The second and third wheels are set up the same way, each filling its list just before
		// its adapter is built.
		fillSecondItems();
		String str2 = new StringBuilder(String.valueOf(this.secondValue)).toString();
		int m = this.secondItems.indexOf(str2);
		this.secondAdapter = new TripleWheelAdapter(this, this.context, this.secondItems, m, this.selectedTextSize, this.normalTextSize);
		this.secondWheel.setVisibleItems(5);
		this.secondWheel.setViewAdapter(this.secondAdapter);
		this.secondWheel.setCurrentItem(m);
		fillThirdItems();
		String str3 = new StringBuilder(String.valueOf(this.thirdValue)).toString();
		int n = this.thirdItems.indexOf(str3);
		this.thirdAdapter = new TripleWheelAdapter(this, this.context, this.thirdItems, n, this.selectedTextSize, this.normalTextSize);
		this.thirdWheel.setVisibleItems(5);
		this.thirdWheel.setViewAdapter(this.thirdAdapter);
		this.thirdWheel.setCurrentItem(n);
		// Listeners are added only after the initial setCurrentItem calls, so the starting
		// positions are not routed through them.
		this.firstWheel.addChangingListener(new FirstWheelChangeListener(this));
		this.firstWheel.addScrollingListener(new FirstWheelScrollListener2(this));
		this.secondWheel.addChangingListener(new SecondWheelChangeListener(this));
		this.secondWheel.addScrollingListener(new SecondWheelScrollListener2(this));
		this.thirdWheel.addChangingListener(new ThirdWheelChangeListener(this));
		this.thirdWheel.addScrollingListener(new ThirdWheelScrollListener(this));
	}
}
