/*
 * Advances the fragment's banner ViewPager by one page with smooth scrolling when there is more
 * than one page image, and wraps an out-of-range currentPage back into 1 .. length - 2.
 */
package com.ralvalix.health;

final class BannerAutoScrollTask implements Runnable {
	final HealthFragment fragment;
	
	BannerAutoScrollTask(HealthFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public final void run() {
    	if (this.fragment.pageImages.length > 1) {
    		if (this.fragment.currentPage <= 0) {
    			this.fragment.currentPage = this.fragment.pageImages.length - 2;
    			this.fragment.viewPager.setCurrentItem(this.fragment.currentPage, true);
    		} else if (this.fragment.currentPage > this.fragment.pageImages.length - 2) {
    			this.fragment.viewPager.setCurrentItem(1, true);
    			this.fragment.currentPage = 1;
    		} else {
    			++this.fragment.currentPage;
    			this.fragment.viewPager.setCurrentItem(this.fragment.currentPage, true);
    		}
    	}
    }
}
