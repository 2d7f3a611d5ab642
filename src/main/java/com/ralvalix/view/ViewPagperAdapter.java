/*
 * Serves a fixed ImageView array to a pager: each page is the image view itself, which also serves
 * as its own key.
 */
package com.ralvalix.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pager adapter over a fixed array of image pages, one page per image.
 */
public class ViewPagperAdapter extends PagerAdapter {

	private ImageView[] views;

	public ViewPagperAdapter(ImageView[] views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = views[position];
		// A view can have only one parent, so it is detached from any earlier container before
		// being added again.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is only detached; it stays in the array for reuse.
		container.removeView((View) object);
	}
}
