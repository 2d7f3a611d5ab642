package com.ralvalix.swipemenulistview;

/**
 * Told when a SwipeLayout has been swiped fully open. Subclasses override what they need.
 */
public class SimpleSwipeListener {

	public void onOpen(SwipeLayout layout) {
	}
}
