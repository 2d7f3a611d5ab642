/*
 * Maps BaseSwipeAdapter's createItemView and bindItemView onto createView and bindView, which are
 * final here, so subclasses implement only the two abstract methods.
 */
package com.ralvalix.swipemenulistview;

import android.view.View;

/**
 * BaseSwipeAdapter with createView/bindView as the row methods.
 */
public abstract class SwipeItemAdapter extends BaseSwipeAdapter {

	public abstract View createView(int position);

	public abstract void bindView(int position, View view);

	@Override
	public final View createItemView(int position) {
		return createView(position);
	}

	@Override
	public final void bindItemView(int position, View view) {
		bindView(position, view);
	}
}
