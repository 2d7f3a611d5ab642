package com.ralvalix.swipemenulistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter whose rows hold a SwipeLayout. A row is created once by createItemView and filled
 * by bindItemView each time it is shown.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

	public abstract View createItemView(int position);

	public abstract void bindItemView(int position, View view);

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = createItemView(position);
		}
		bindItemView(position, view);
		return view;
	}
}
