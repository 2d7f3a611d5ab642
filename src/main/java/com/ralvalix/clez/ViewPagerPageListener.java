/*
 * Records the selected page on the activity, where ViewPagerTouchListener reads it, and moves the
 * dot highlight to that page.
 */
package com.ralvalix.clez;

import com.ralvalix.view.OnPageSelectedListener;

final class ViewPagerPageListener implements OnPageSelectedListener {

    final ViewPager pager;

    ViewPagerPageListener(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public void onPageSelected(final int position) {
        pager.currentPage = position;
        ViewPager.updateDots(pager, position);
    }

}
