/*
 * Holds the views of one swipe list row, found once in newView and reused by bindView.
 */
package com.ralvalix.phone.contact;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.swipemenulistview.SwipeLayout;

/**
 * 联系人滑动列表项的视图。
 */
final class ContactViewHolder2
{
	TextView titleView;
	TextView nameView;
	TextView numberView;
	TextView letterView;
	SwipeLayout swipeLayout;
	LinearLayout deleteButton;
}
