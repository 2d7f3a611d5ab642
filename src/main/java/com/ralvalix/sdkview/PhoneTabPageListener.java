package com.ralvalix.sdkview;

import android.graphics.Color;

final class PhoneTabPageListener implements
		android.support.v4.view.ViewPager.OnPageChangeListener {
	final PhoneActivity phoneActivity;

	PhoneTabPageListener(PhoneActivity phoneactivity) {
		super();
		phoneActivity = phoneactivity;
	}

	public final void onPageScrollStateChanged(int i) {
	}

	public final void onPageScrolled(int i, float f, int j) {
	}

	public final void onPageSelected(int i) {
		phoneActivity.resetCallTabs();
		switch (i) {
		case 0:
			phoneActivity.tabIconFive.setImageResource(0x7f0200f6);
			phoneActivity.tabTextFive.setTextColor(Color
					.parseColor(phoneActivity.selectedColor));
			phoneActivity.currentPage = i;
			break;

		case 1:
			phoneActivity.tabIconFour.setImageResource(0x7f0200f3);
			phoneActivity.tabTextFour.setTextColor(Color
					.parseColor(phoneActivity.selectedColor));
			phoneActivity.currentPage = i;
			break;
		}
	}
}
