package com.ralvalix.swipemenulistview;

/**
 * SimpleSwipeListener under the name some rows use.
 */
public class SwipeCallback extends SimpleSwipeListener {
}
