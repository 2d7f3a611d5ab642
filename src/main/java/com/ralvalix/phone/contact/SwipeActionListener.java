/*
 * Events from ContactListAdapter rows: a row opening, or its delete button with the row position.
 */
package com.ralvalix.phone.contact;

/**
 * 侧滑删除列表项。
 * 
 */
public interface
		SwipeActionListener
{
	public void onSwipeOpen();

	public void onDeleteItem(int position);
}
