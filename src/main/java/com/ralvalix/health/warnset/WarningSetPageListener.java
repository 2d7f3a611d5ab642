/*
 * Keeps WarningSet's tab bar in step with its ViewPager. While a page scrolls, the title view's
 * left margin follows the scroll position. When a page is selected, all tabs are reset and the tab
 * for that page gets its selected icon and color.
 */
package com.ralvalix.health.warnset;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

final class WarningSetPageListener implements ViewPager.OnPageChangeListener {
	final WarningSet owner;

	WarningSetPageListener(WarningSet warningSet) {
		owner=warningSet;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) owner.titleText
				.getLayoutParams();
		// The margin is (position + offset) × halfScreenWidth; halfway from page 0 to page 1 with
		// a halfScreenWidth of 540 gives 0.5 × 540 = 270.
		params.leftMargin = (int) ((position + positionOffset) * owner.halfScreenWidth);
		owner.titleText.setLayoutParams(params);
	}

	@Override
	public final void onPageSelected(int position) {
		// resetTabs runs before the new tab is marked; only pages 0 and 1 get a selected icon
		// and color.
		owner.resetTabs();
		switch (position) {
		case 0:
			owner.tabIconFirst.setImageResource(R.drawable.icon_gaojinindkey);
			owner.tabTextFirst.setTextColor(WarningSet.colorSelected);
			break;
		case 1:
			owner.tabIconSecond.setImageResource(R.drawable.icon_devicealarm);
			owner.tabTextSecond.setTextColor(WarningSet.colorSelected);
			break;
		default:
			break;
		}

	}

}
