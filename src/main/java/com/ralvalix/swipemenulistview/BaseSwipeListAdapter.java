package com.ralvalix.swipemenulistview;

import android.view.View;

/**
 * BaseSwipeAdapter with newView/bindView as the row methods.
 */
public abstract class BaseSwipeListAdapter extends SwipeItemAdapter {

	public abstract View newView(int position);

	@Override
	public final View createView(int position) {
		return newView(position);
	}
}
