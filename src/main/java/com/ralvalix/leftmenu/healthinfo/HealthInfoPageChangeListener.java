/*
 * Keeps the banner pager looping by jumping off its copy pages without animation, and moves the
 * focused dot to match.
 */
package com.ralvalix.leftmenu.healthinfo;

import android.support.v4.view.ViewPager;

final class HealthInfoPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final HealthInfoActitivty activity;

	HealthInfoPageChangeListener(final HealthInfoActitivty activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		if( activity.bannerImages.length>1 ){
			
			// the outermost pages are copies; jump back onto the real ones
			if( position <= 0 ){
				// With 6 images, landing on 0 jumps to 4 and landing on 5 jumps to 1, so only
				// pages 1 to 4 stay visible.
				position = activity.bannerImages.length-2;
				activity.viewPager.setCurrentItem(position, false);
			}
			else if(position > activity.bannerImages.length-2){
				activity.viewPager.setCurrentItem(1, false);
				position = 1;
			}
			
			for (int i = 0; i < activity.dotIndicators.length; i++) {
				// Page 1 focuses dot 0 and page 4 focuses dot 3.
				if (i == position-1){
					activity.dotIndicators[i]
							.setBackgroundResource(R.drawable.page_indicator_focused);
				}else{
					activity.dotIndicators[i]
							.setBackgroundResource(R.drawable.page_indicator);
				}
			}

		}
	}

}
