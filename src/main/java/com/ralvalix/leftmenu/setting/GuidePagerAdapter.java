/*
 * Pager adapter that serves the prebuilt page views of ViewPagerShow. The count comes from
 * guideImages and the views come from pageViews, which ViewPagerShow fills with one view per
 * image, so index n maps to the view for image n.
 */
package com.ralvalix.leftmenu.setting;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class GuidePagerAdapter extends PagerAdapter {
	final ViewPagerShow activity;

	GuidePagerAdapter(final ViewPagerShow activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void destroyItem(final ViewGroup viewGroup, final int n,
			final Object o) {
		viewGroup.removeView((View) this.activity.pageViews.get(n));
	}

	@Override
	public final int getCount() {
		return this.activity.guideImages.length;
	}

	@Override
	public final Object instantiateItem(final ViewGroup viewGroup, final int n) {
		viewGroup.addView((View) this.activity.pageViews.get(n));
		// The view itself is returned as the page key, which is why isViewFromObject is an
		// identity check and destroyItem can remove the view by index.
		return this.activity.pageViews.get(n);
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object o) {
		return view == o;
	}
}
