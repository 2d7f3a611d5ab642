/*
 * Swipe-list adapter that shows AlarmSetData entries. createItemView inflates a row, stores its
 * views in an AlarmItemHolder tag and hooks an AlarmSwipeListener. bindItemView later fills that
 * holder for a position. The adapter remembers the last opened SwipeLayout, which
 * AlarmSwipeListener sets, so closeSwipe can shut it. It routes delete and swipe events to a
 * single AlarmActionListener, and setItems swaps the backing list and refreshes the view.
 */
package com.ralvalix.phone.alarmset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.swipemenulistview.BaseSwipeAdapter;
import com.ralvalix.swipemenulistview.SwipeLayout;

import java.util.List;

@SuppressLint("ResourceAsColor")
public final class AlarmListAdapter extends BaseSwipeAdapter
{
	private List            items;
	private Context         context;
    /**
     * The last row whose swipe menu opened. It stays null until the first open, so closeSwipe
     * needs a row to have opened before it is called.
     */
    SwipeLayout             swipeLayout;
    AlarmActionListener     actionListener;
	
    public final void closeSwipe()
    {
    	swipeLayout.close();
    }
    
	public AlarmListAdapter(Context context, List menuList)
	{
		this.context = context;
		items = menuList;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View createItemView(int position)
	{
		final AlarmItemHolder holder = new AlarmItemHolder(this);
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_alarm, null);
        holder.titleView = (TextView) view.findViewById(R.id.title);
        holder.timeView = (TextView) view.findViewById(R.id.add_alarm_time_desc);
        holder.repeatView = (TextView) view.findViewById(R.id.alarm_repeat_desc);
        holder.iconView = (ImageView) view.findViewById(R.id.toggle);
        holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
        holder.contentView = (LinearLayout) view.findViewById(R.id.content);
        // bindItemView reads this tag back and casts it to reach the holder.
        view.setTag(holder);
        holder.swipeLayout.addSwipeListener(new AlarmSwipeListener(this));
		return view;
	}
	
	@Override
	public final void bindItemView(int position, View view)
	{
		final AlarmItemHolder holder = (AlarmItemHolder) view.getTag();
        // The listener is rebound on every bind so that the position it captures matches the item
        // the row now shows.
        holder.contentView.setOnClickListener(new AlarmDeleteClickListener(this, position, holder.swipeLayout));
        final AlarmSetData data = (AlarmSetData) items.get(position);
        holder.titleView.setText(data.getLabel());
        holder.timeView.setText(data.getTime());
        // Mode 0 shows the single-use label, 1 the daily label, and any other value the workday
        // label; for example, both 2 and 5 show as workday.
        int repeatMode = data.getRepeatMode(); 
        if(repeatMode == 0)
        {
			holder.repeatView.setText("单次");
		}
		else if(1 == repeatMode)
		{
			holder.repeatView.setText("每天");
		} 
		else
		{   // 工作日
			holder.repeatView.setText("工作日");
		}
        // Only 1 counts as enabled. Any other value gets the off icon and the second set of text
        // colors.
        int enabled = data.getEnabled();
        if(1 == enabled)
        {
        	holder.iconView.setImageResource(R.drawable.pickup_open);
		}
		else
		{
			holder.iconView.setImageResource(R.drawable.pickup_close);
		}
        if(1 == enabled)
        {
        	holder.titleView.setTextColor(Color.parseColor("#4A4A4A"));
        	holder.timeView.setTextColor(Color.parseColor("#4A4A4A"));
        	holder.repeatView.setTextColor(Color.parseColor("#4A4A4A"));
		}
		else
		{
			holder.titleView.setTextColor(Color.parseColor("#949495"));
        	holder.timeView.setTextColor(Color.parseColor("#949495"));
        	holder.repeatView.setTextColor(Color.parseColor("#949495"));
		}
	}
	
	public final void setActionListener(AlarmActionListener actionListener)
	{
		this.actionListener = actionListener;
	}
	
	public final void setItems(List menuList)
	{
		this.items = menuList;
		// The refresh makes getCount and bindItemView read the new list.
		this.notifyDataSetChanged();
	}
	
	@Override
	public final int getCount()
	{
		return items.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		// Item ids are simply the positions.
		return position;
	}
}
