/*
 * Shows a two-wheel dialog for picking a number with one decimal digit. The first wheel lists
 * whole numbers from startValue to endValue, and the second lists the digits 0 to 9. Callers set
 * the range and starting values, then show the dialog; onCreate reads those fields once to build
 * both item lists, adapters and starting positions, so setters called later do not change the
 * wheels. The package-level change listeners write each wheel's pick back into integerValue and
 * fractionValue, while the scroll listeners only resize the visible text. Confirming joins the two
 * values and hands the string to the PickerResultCallback.
 */
package com.ralvalix.health.warnset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;

public final class DecimalPickerDialog extends Dialog
		implements View.OnClickListener
{
	/**
	 * Inclusive bounds of the whole-number wheel, read once in onCreate; the defaults give 101
	 * items, 0 to 100.
	 */
	private int startValue = 0;
	private int endValue = 100;
	/*小数位个数*/
	private int fractionCount = 10;
	/*小数位*/
	int fractionValue = 0;
/*整数位*/
	int integerValue = 0;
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
	 * Both wheels are looked up in onCreate and stay null until then.
	 */
	private WheelView integerWheel;
	private WheelView fractionWheel;
	/**
	 * Text sizes for the matching item and for the rest, handed to both adapters and applied by
	 * highlightSelected; TextView.setTextSize with a plain float uses scaled pixels.
	 */
	private int selectedTextSize = 24;
	private int normalTextSize = 14;

	/**
	 * Optional; when null, confirming only dismisses the dialog.
	 */
	private PickerResultCallback resultListener;
	/**
	 * Lists of decimal strings that onCreate and fillFractionItems append to; the adapters are
	 * given these same lists.
	 */
	private ArrayList integerItems = new ArrayList();
	private ArrayList fractionItems = new ArrayList();
	private Context context;
	/**
	 * Package-private so the wheel listeners can read the text of each wheel's current item.
	 */
	DecimalWheelAdapter integerAdapter;
	DecimalWheelAdapter fractionAdapter;

	public DecimalPickerDialog(Context paramContext, int paramInt)
	{
		// The second argument is the dialog theme resource.
		super(paramContext, 2131427476);
		this.context = paramContext;
		this.fractionCount = 10;
	}

	/**
	 * Appends "0" up to fractionCount-1 as strings, so the count of 10 gives the ten digits "0" to
	 * "9".
	 */
	private void fillFractionItems()
	{
		 int i = 0;
		 while (true)
		 {
			 if (i >= this.fractionCount)
				 return;
			 this.fractionItems.add(new StringBuilder(String.valueOf(i)).toString());
			 i++;
		 }
	}

	public final void setStartValue(int paramInt)
	{
		this.startValue = paramInt;
	}

	public final void setResultListener(PickerResultCallback paramPickerResultCallback)
	{
		this.resultListener = paramPickerResultCallback;
	}

	/**
	 * Walks the item views the adapter currently holds and enlarges every one whose text equals
	 * paramString, shrinking all others; picking "37" sets that view to 24 and its neighbours to
	 * 14. Each view is cast to TextView, so the adapter's item views must be TextViews.
	 */
	public final void highlightSelected(String paramString, DecimalWheelAdapter paramDecimalWheelAdapter)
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
	 * The label views are assigned only in onCreate, so this must be called after the dialog has
	 * been created.
	 */
	public final void setLabels(String paramString1, String paramString2, String paramString3)
	{
		 this.label1.setText(paramString1);
		 this.label2.setText(paramString2);
		 this.label3.setText(paramString3);
	}

	public final void setEndValue(int paramInt)
	{
		this.endValue = paramInt;
	}

	public final void setIntegerValue(int paramInt)
	{
		this.integerValue = paramInt;
	}

	public final void setFractionValue(int paramInt)
	{
		this.fractionValue = paramInt;
	}

	/**
	 * Confirm reports the values as "integer.fraction", so 36 and 5 give "36.5", then dismisses.
	 * Cancel dismisses without a callback, and any other view is ignored.
	 */
	@Override
	public final void onClick(View paramView)
	{
		if (paramView == this.confirmButton)
		{
			if (this.resultListener != null)
			{
				PickerResultCallback localPickerResultCallback = this.resultListener;
				int i = this.integerValue;
				int j = this.fractionValue;
				localPickerResultCallback.onResult(i + "." + j);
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
		setContentView(2130903119);
		this.integerWheel = ((WheelView)findViewById(2131296541));
		this.fractionWheel = ((WheelView)findViewById(2131296543));
		this.confirmButton = ((TextView)findViewById(2131296335));
		this.cancelButton = ((TextView)findViewById(2131296334));
		this.label1 = ((TextView)findViewById(2131296539));
		this.label2 = ((TextView)findViewById(2131296454));
		this.label3 = ((TextView)findViewById(2131296355));
		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);

		// Fills the whole-number list from startValue through endValue inclusive; if endValue is
		// below startValue the list stays empty.
		int i = this.startValue;
		for (int j = this.endValue+1;i< j;)
		{
			this.integerItems.add(new StringBuilder(String.valueOf(i)).toString());
			i++;
		}
		// The starting value is found by its text; indexOf returns -1 when it lies outside the
		// range, and that index is passed unchanged to the adapter and the wheel.
		String str1 = new StringBuilder(String.valueOf(this.integerValue)).toString();
		int k = this.integerItems.indexOf(str1);
		this.integerAdapter = new DecimalWheelAdapter(this, this.context, this.integerItems, k, this.selectedTextSize, this.normalTextSize);
		this.integerWheel.setVisibleItems(5);
		this.integerWheel.setViewAdapter(this.integerAdapter);
		this.integerWheel.setCurrentItem(k);
		// The fraction list is built only now, after the integer wheel is set up, and its starting
		// index is found the same way by text.
		fillFractionItems();
		String str2 = new StringBuilder(String.valueOf(this.fractionValue)).toString();
		int m = this.fractionItems.indexOf(str2);
		this.fractionAdapter = new DecimalWheelAdapter(this, this.context, this.fractionItems, m, this.selectedTextSize, this.normalTextSize);
		this.fractionWheel.setVisibleItems(5);
		this.fractionWheel.setViewAdapter(this.fractionAdapter);
		this.fractionWheel.setCurrentItem(m);
		// Listeners are added after the initial setCurrentItem calls, so setting the starting
		// positions does not pass through them.
		this.integerWheel.addChangingListener(new IntegerWheelChangeListener(this));
		this.integerWheel.addScrollingListener(new IntegerWheelScrollListener(this));
		this.fractionWheel.addChangingListener(new FractionWheelChangeListener(this));
		this.fractionWheel.addScrollingListener(new FractionWheelScrollListener(this));
	}
}
