/*
 * Tracks which swipe row is open. On open, it stores the layout in the adapter for closeOpenItem,
 * then notifies the adapter's listener if one is set.
 */
package com.ralvalix.phone.contact;

import com.ralvalix.swipemenulistview.SwipeLayout;

/**
 * 侧滑打开事件。
 */
final class SwipeOpenListener extends
		com.ralvalix.swipemenulistview.SwipeListenerAdapter
{
	final ContactListAdapter owner;

	SwipeOpenListener(ContactListAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onOpen(SwipeLayout layout)
	{
		owner.openLayout = layout;
		if (owner.listener != null)
		{
			owner.listener.onSwipeOpen();
		}
	}
}
