/*
 * Keeps the health message pager cycling. Selecting either end page jumps without animation to an
 * inner page, and the indicator dot is updated to match.
 */
package com.ralvalix.phone;

import android.support.v4.view.ViewPager;

final class HealthMsgPageListener implements ViewPager.OnPageChangeListener {
    final HealthMsgFragment fragment;

    HealthMsgPageListener(HealthMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // For example, with length 5, selecting 0 jumps to 3 with dot 2, and selecting 4 jumps to
        // 1 with dot 0. Pages 1 to 3 map to dots 0 to 2, and a single page changes nothing.
        if (this.fragment.pageViews.length > 1) {
            if (index <= 0) {
                index = this.fragment.pageViews.length - 2;
                this.fragment.viewPager.setCurrentItem(index, false);
            } else if (index > this.fragment.pageViews.length - 2) {
                index = 1;
                this.fragment.viewPager.setCurrentItem(1, false);
            }
            HealthMsgFragment.selectDot(this.fragment, index - 1);
        }
    }
}
