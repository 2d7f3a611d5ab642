/*
 * Pauses the banner auto-scroll while the user drags. It also wraps the ViewPager from its edge
 * positions back into the inner range, keeping the fragment's currentPage and page indicators in
 * step.
 */
package com.ralvalix.health;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.ralvalix.config.AppConfig;

final class BannerPageChangeListener implements OnPageChangeListener {
	final HealthFragment fragment;
	
	BannerPageChangeListener(HealthFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public final void onPageScrollStateChanged(int paramInt) {
    	switch (paramInt) {
	    	case 0:
				break;
			// State 1 is dragging, and pending scrollTask posts are dropped so the banner does not
			// move under the finger; state 2, settling, posts the task again after five seconds.
			case 1:
				this.fragment.handler.removeCallbacks(this.fragment.scrollTask);
				break;
			case 2:
				this.fragment.handler.postDelayed(this.fragment.scrollTask, 5000L);
				break;
    	}
		String msg = "status:" + paramInt;
		boolean debug = AppConfig.logEnabled;
    }

    @Override
    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    	
    }
    
    @Override
    public final void onPageSelected(int position) {
    	if (fragment.pageImages.length > 1) {
    		// Edges jump without animation: with 5 images, position 0 goes to 3 and position 4
    		// goes to 1. The indicator gets position - 1, so page 1 lights indicator 0.
    		if (position <= 0) {
    			position = fragment.pageImages.length - 2;
    			fragment.viewPager.setCurrentItem(position, false);
    		} else if (position > fragment.pageImages.length - 2) {
    			position = 1;
    			fragment.viewPager.setCurrentItem(position, false);
    		}
    		fragment.currentPage = position;
    		fragment.updateIndicators(position - 1);
    	}
    }
}
