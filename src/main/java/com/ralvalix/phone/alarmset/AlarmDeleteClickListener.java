/*
 * Click handler bound to one alarm row. It reports that row's position to the adapter's action
 * listener as a delete, then closes the row's swipe layout.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;

import com.ralvalix.swipemenulistview.SwipeLayout;

final class AlarmDeleteClickListener implements View.OnClickListener
{
    final AlarmListAdapter adapter;
    private int position;
    private SwipeLayout swipeLayout;
    
    public AlarmDeleteClickListener(AlarmListAdapter adapter, int position, SwipeLayout swipeLayout)
    {
        this.adapter = adapter;
        this.position = position;
        this.swipeLayout = swipeLayout;
    }
    
	public final void onClick(View v)
	{
		if(adapter.actionListener != null)
        {
        	adapter.actionListener.onDelete(position);
        }
        // The row closes even when no listener is set, so it resets either way.
        swipeLayout.close();
	}
}
