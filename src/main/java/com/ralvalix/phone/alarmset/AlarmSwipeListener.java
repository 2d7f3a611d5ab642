/*
 * Stores each opened row's SwipeLayout on the adapter so closeSwipe targets the latest one, then
 * forwards the open to the action listener if one is set.
 */
package com.ralvalix.phone.alarmset;

import com.ralvalix.swipemenulistview.SimpleSwipeListener;
import com.ralvalix.swipemenulistview.SwipeLayout;

final class AlarmSwipeListener extends SimpleSwipeListener
{
    final AlarmListAdapter adapter;
    
    AlarmSwipeListener(AlarmListAdapter adapter)
    {
        this.adapter = adapter;
    }
    
	@Override
	public final void onOpen(SwipeLayout layout)
	{
		adapter.swipeLayout = layout;
        if(adapter.actionListener != null)
        {
        	adapter.actionListener.onSwipeOpened();
        }
	}
}
