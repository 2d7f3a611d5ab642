/*
 * Shows a year, month and day wheel picker that starts at today and hands the chosen year and
 * month, as strings, to a ResultCallback on confirm. onCreate fills the wheels in a fixed order:
 * years, then months, whose index lookup also sets maxDay, then days up to maxDay. The wheel
 * listeners write selectedYear and selectedMonth and enlarge the matching label. The day row stays
 * hidden because dayVisible is only ever false.
 */
package com.ralvalix.health;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.wheel.widget.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public final class DatePickDialog extends Dialog implements View.OnClickListener {
	private ResultCallback listener;
	
	private WheelView yearWheel, monthWheel, dayWheel;
	private TextView cancelButton, confirmButton;
	private int selectedTextSize = 24;
	private int unselectedTextSize = 14;
	WheelArrayAdapter yearAdapter, monthAdapter, dayAdapter;
	/**
	 * Set to today's values in onCreate and replaced by the year and month change listeners;
	 * confirm passes only the year and month.
	 */
	String selectedYear, selectedMonth, selectedDay;

	
	private ArrayList years = new ArrayList();
	private ArrayList months = new ArrayList();
	private ArrayList days = new ArrayList();

	private int currentYear = getCurrentYear();
	private int currentMonth = getCurrentMonth();
	private int currentDay = getCurrentDay();

	private boolean initialized = false;
	private boolean dayVisible = false;

	private int maxYear = 2100;
	private int maxMonth = 12;
	/**
	 * Number of days in the chosen month; updateDays writes it, and onCreate uses it to size the
	 * day list.
	 */
	private int maxDay;
	
	private Context context;
	private int mode = 0;
	
	public DatePickDialog(Context context, boolean currentItemVisible, int mode) {
		super(context, R.style.dialog);
		this.context = context;
		this.dayVisible = false; //假定没有天数
		this.mode = mode;
	}
	
	/**
	 * Appends 1950 through maxYear as strings in rising order, which is 151 entries with maxYear
	 * 2100, so a list index is year - 1950.
	 */
	private void initYears() {
		for (int i = 1950; i <= this.maxYear; i++) {
			this.years.add(i + "");
		}
	}
	
	private void initDays(int arg0) {
		this.days.clear();
		for (int i = 1; i <= arg0; i++) {
			this.days.add(i + "");
		}
	}
	
	/**
	 * Sets maxDay from the month: 31 or 30 days, or 29 or 28 for February, using the
	 * divisible-by-4-and-not-by-100 test. For the current year and month the value is capped at
	 * today's day, so the day wheel ends at today. A month outside 1 to 12 leaves maxDay
	 * unchanged.
	 */
	private void updateDays(int year, int month) {
		boolean flag = false;
		if (year % 4 == 0 && year % 100 != 0) {
			flag = true;
		}
		for (int j = 1; j <= 12; j++) {
			switch (month) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					this.maxDay = 31;
					break;
				case 2:
					if (flag) {
						this.maxDay = 29;
					} else {
						this.maxDay = 28;
					}
					break;
				case 4:
				case 6:
				case 9:
				case 11:
				this.maxDay = 30;
				break;
			}
		}
		if ((year == getCurrentYear()) && (month == getCurrentMonth())) {
			this.maxDay = getCurrentDay();
		}
	}

	/**
	 * Counts steps up from 1950: 1950 gives 0 and 2100 gives 150, while a year outside the range
	 * gives 151, one past the last list index.
	 */
	private int getYearIndex(int paramInt) {
		int index = 0;
		for (int i = 1950; (i <= this.maxYear) && (i != paramInt); i++) {
			++index;
		}
		return index;
	}
	
	private void initMonths() {
		this.months.clear();
		for (int i = 1; i <= this.maxMonth; i++) {
			this.months.add(i + "");
		}
	}

	private static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	
	/**
	 * Also calls updateDays for currentYear and this month, so maxDay is ready before onCreate
	 * builds the day list. Month m gives m - 1, and a month above 12 gives 11.
	 */
	private int getMonthIndex(int paramInt) {
		int index = 0;
		updateDays(currentYear, paramInt);
		for (int i = 1; (i < this.maxMonth) && (paramInt != i); i++) {
			++index;
		}
		return index;
	}

	private static int getCurrentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	private static int getCurrentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}


	public final void setListener(ResultCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * Matches by label text: each TextView from the adapter gets the selected size when its text
	 * equals item, and the unselected size otherwise.
	 */
	public final void highlightSelected(String item, WheelArrayAdapter adapter) {
		
		ArrayList list = adapter.getTextViews();
		int size = list.size();
		for (int i = 0; i <size; i++) {
			TextView view = (TextView)list.get(i);
			if (item.equals(view.getText().toString())) {
				view.setTextSize(this.selectedTextSize);
			} else {
				view.setTextSize(this.unselectedTextSize);
			}
		}

	}
	
	@Override
	public final void onClick(View view) {
		if (view == this.confirmButton) {
			
			if(this.listener != null) {
				this.listener.onValuesPicked(selectedYear, selectedMonth);
			}
			dismiss();
		} else if (view == this.cancelButton) {
			dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		if (mode == 0) {
			setContentView(R.layout.wheel);
		} else {
			setContentView(R.layout.wheel_health);
		}
		this.yearWheel = ((WheelView)findViewById(R.id.yearWV));
		this.monthWheel = ((WheelView)findViewById(R.id.monthWV));
		this.dayWheel = ((WheelView)findViewById(R.id.dayWV));
		this.confirmButton = ((TextView)findViewById(R.id.confirmBtn));
		this.cancelButton = ((TextView)findViewById(R.id.cancelBtn));
		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.select_day);
		if (!dayVisible) {
			layout.setVisibility(View.GONE);
		}
		
		// On first run the selected strings and the current fields are set to today and maxDay is
		// computed, so confirming without scrolling reports the current year and month.
		if(!this.initialized) {
			int year = getCurrentYear();
			int month = getCurrentMonth();
			int day = getCurrentDay();
			this.selectedYear = year + "";
			this.selectedMonth = month + "";
			this.selectedDay = day + "";
			this.initialized = true;
			this.currentYear = year;
			this.currentMonth = month;
			this.currentDay = day;
			updateDays(year, month);
		}
		
		initYears();
		int yearIndex = getYearIndex(this.currentYear);
		this.yearAdapter = new WheelArrayAdapter(this, this.context, (ArrayList)this.years, yearIndex, selectedTextSize, unselectedTextSize); 	
		this.yearWheel.setVisibleItems(5);
		this.yearWheel.setViewAdapter(this.yearAdapter);
		this.yearWheel.setCurrentItem(yearIndex);
		
		initMonths();
		int monthIndex = getMonthIndex(this.currentMonth);
		this.monthAdapter = new WheelArrayAdapter(this, this.context, this.months, monthIndex, selectedTextSize, unselectedTextSize);
		this.monthWheel.setVisibleItems(5);
		this.monthWheel.setViewAdapter(this.monthAdapter);
		this.monthWheel.setCurrentItem(monthIndex);
		
		// Relies on getMonthIndex above having run updateDays. Because maxDay is capped at today
		// for the current month, currentDay - 1 is a valid index here.
		initDays(this.maxDay);
		this.dayAdapter = new WheelArrayAdapter(this, this.context, this.days, this.currentDay - 1, this.selectedTextSize, this.unselectedTextSize);
		this.dayWheel.setVisibleItems(5);
		this.dayWheel.setViewAdapter(this.dayAdapter);
		this.dayWheel.setCurrentItem(this.currentDay - 1);
		
		// YearChangedListener stores the new year and highlights it, and YearScrollListener only
		// re-highlights it; the month and day wheels get the same kind of pair.
		this.yearWheel.a(new YearChangedListener(this));
		this.yearWheel.a(new YearScrollListener(this));
		
		this.monthWheel.a(new MonthChangedListener(this));
		this.monthWheel.a(new MonthScrollListener(this));
		
		this.dayWheel.a(new PickerValueListener(this));
		this.dayWheel.a(new PickerScrollListener(this));
	}
}
