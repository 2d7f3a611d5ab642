package com.ralvalix.sdkview;

import android.graphics.Color;

final class PhoneTabPageListener2 implements
		android.support.v4.view.ViewPager.OnPageChangeListener {
	final PhoneActivity phoneActivity;

	PhoneTabPageListener2(PhoneActivity phoneactivity) {
		super();
		phoneActivity = phoneactivity;
	}

	public final void onPageScrollStateChanged(int i) {
	}

	public final void onPageScrolled(int i, float f, int j) {
	}

	public final void onPageSelected(int i) {
		phoneActivity.resetTwoTabs();
		switch (i) {
		case 0:
			phoneActivity.tabIconTwo.setImageResource(0x7f0200f6);
			phoneActivity.tabTextTwo.setTextColor(Color
					.parseColor(phoneActivity.selectedColor));
			phoneActivity.currentPage = i;
			break;

		case 1:
			phoneActivity.tabIconThree.setImageResource(0x7f0200c6);
			phoneActivity.tabTextThree.setTextColor(Color
					.parseColor(phoneActivity.selectedColor));
			phoneActivity.currentPage = i;
			break;
		}
	}
}
