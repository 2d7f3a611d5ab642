/*
 * Keeps the tab bar of MainWatchFragment in step with the pager. On each selection both tabs are
 * reset to their normal icon and colour. The selected tab is then highlighted and its index stored
 * in currentTab. Scroll callbacks are ignored.
 */
package com.ralvalix.watch;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

final class WatchPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final MainWatchFragment fragment;
	
	WatchPageChangeListener(MainWatchFragment f) {
		fragment = f;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onPageSelected(int position) {
		fragment.tabOneIcon.setImageResource(R.drawable.watch_one);
		fragment.tabTwoIcon.setImageResource(R.drawable.watch_two);
		fragment.tabOneText.setTextColor(Color.parseColor(fragment.normalColor));
		fragment.tabTwoText.setTextColor(Color.parseColor(fragment.normalColor));
		// Positions other than 0 and 1 leave both tabs unhighlighted and currentTab unchanged.
		switch (position) {
		case 0: 
			fragment.currentTab = 0;
			fragment.tabOneIcon.setImageResource(R.drawable.watch_one_selected);
			fragment.tabOneText.setTextColor(Color.parseColor(fragment.selectedColor));
			break;
		case 1: 
			fragment.currentTab = 1;
			fragment.tabTwoIcon.setImageResource(R.drawable.watch_two_selected);
			fragment.tabTwoText.setTextColor(Color.parseColor(fragment.selectedColor));
			break;
			
		default:
			break;
		}
	}

}
