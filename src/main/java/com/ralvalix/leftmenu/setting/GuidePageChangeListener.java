/*
 * Tracks the selected guide page. It stores the index in ViewPagerShow.currentPage, which
 * GuideTouchListener checks, gives the matching indicator the selected background and gives every
 * other indicator the unselected one.
 */
package com.ralvalix.leftmenu.setting;

import com.ralvalix.view.OnPageSelectedListener;

final class GuidePageChangeListener implements OnPageSelectedListener {
	final ViewPagerShow activity;

	GuidePageChangeListener(final ViewPagerShow activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(final int n) {
		this.activity.currentPage = n;
		// For example, with four pages and n = 2, indicators 0, 1 and 3 get the unselected
		// drawable.
		for (int i = 0; i < this.activity.indicators.length; ++i) {
			if (i == n)
				this.activity.indicators[i].setBackgroundResource(2130837693);
			else
				this.activity.indicators[i].setBackgroundResource(2130837692);
		}
	}
}
