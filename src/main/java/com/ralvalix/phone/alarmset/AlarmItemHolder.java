/*
 * Caches the views of one inflated alarm row, so bindItemView can fill them from the row's tag
 * without looking each one up again.
 */
package com.ralvalix.phone.alarmset;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.swipemenulistview.SwipeLayout;

final class AlarmItemHolder
{
	final AlarmListAdapter adapter;
	
    TextView titleView;
    TextView timeView;
    TextView repeatView;
    ImageView iconView;
    SwipeLayout swipeLayout;
    LinearLayout contentView;
	
    AlarmItemHolder(AlarmListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
