package com.ralvalix.swipemenulistview;

/**
 * Told by XListView when the user pulls the list down to refresh or up to load more.
 */
public interface XListViewListener {

	public void onRefresh();

	public void onLoadMore();
}
