package com.ralvalix.phone;

import android.support.v4.view.ViewPager;

final class PhonePageChangeListener implements ViewPager.OnPageChangeListener {
	final PhoneFragment fragment;

	@Override
	public final void onPageScrollStateChanged(int pager) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int arg0) {
		// On each selection, resetTabs runs first, then selectTab receives the new page index.
		PhoneFragment.resetTabs(fragment);
		PhoneFragment.selectTab(fragment, arg0);
	}

	PhonePageChangeListener(PhoneFragment fragment) {
		this.fragment = fragment;
	}
}
