/*
 * Pager adapter that serves the activity's prebuilt image views by index instead of creating new
 * ones.
 */
package com.ralvalix.clez;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class ViewPagerAdapter2 extends PagerAdapter {
    final ViewPager pager;

    ViewPagerAdapter2(ViewPager viewpager) {
        pager = viewpager;
    }

    @Override
    public int getCount() {
        // pageViews was filled from pageImages, so both have the same length, four.
        return pager.pageImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pager.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pager.pageViews.get(position));
        return pager.pageViews.get(position);
    }
}
