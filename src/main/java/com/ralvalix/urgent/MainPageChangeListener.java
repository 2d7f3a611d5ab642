/*
 * Keeps the tab bar in step with the pager: on each page selection it resets both tabs to the
 * unselected look, then highlights the selected tab and records its index in the fragment's
 * currentPage for onResume.
 */
package com.ralvalix.urgent;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainCallFragment fragment;
	MainPageChangeListener(MainCallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// reset both tabs, then highlight the selected one
		fragment.oneKeyLabel.setTextColor(Color.parseColor(fragment.unselectedColor));
		fragment.urgentLabel.setTextColor(Color.parseColor(fragment.unselectedColor));
		fragment.oneKeyIcon.setImageResource(R.drawable.mg_disenable);
		fragment.urgentIcon.setImageResource(R.drawable.mg_disenable);
		// Positions other than 0 and 1 leave both tabs unselected and currentPage unchanged; the
		// pager is given two fragments.
		switch (position) {
		case 0:
			fragment.currentPage = 0;
			fragment.urgentIcon.setImageResource(R.drawable.mg_nearby);
			fragment.urgentLabel.setTextColor(Color.parseColor(fragment.selectedColor));
			break;
		case 1:
			fragment.currentPage = 1;
			fragment.oneKeyIcon.setImageResource(R.drawable.mg_nearby);
			fragment.oneKeyLabel.setTextColor(Color.parseColor(fragment.selectedColor));
			break;

		default:
			break;
		}
	}
}
