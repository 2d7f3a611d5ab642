/*
 * List adapter that draws the state screen's rows straight from the owner activity's items list,
 * reusing row views through a StateViewHolder tag. Each row shows its text, a check box that is
 * visible only when the item is checked, and a divider on every row except the last.
 */
package com.ralvalix.phone.alarmset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

final class StateAdapter extends BaseAdapter
{
	final AlarmSetState owner;
	
	private Context context;
	
	/**
	 * owner supplies the items, and its items must be set before the list asks for a count.
	 * context is only used to inflate rows.
	 */
	public StateAdapter(AlarmSetState owner, Context context)
	{
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public final int getCount()
	{
		return owner.items.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return owner.items.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		StateViewHolder holder;
		// A null view means a new row is needed; otherwise the holder stored in the row's tag is
		// reused.
		if(view == null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.layout_time_item_ch, null);
			holder = new StateViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.time_ch_text);
            holder.checkBox = (CheckBox) view.findViewById(R.id.is_selected_radio);
            holder.divider = view.findViewById(R.id.divider);
            view.setTag(holder);
		}
		else
		{
			holder = (StateViewHolder) view.getTag();
		}
		final OptionItem item = (OptionItem) owner.items.get(position);
		holder.titleView.setText(item.getText());
		// Both branches set the checked state and the visibility, because a reused row may still
		// carry another item's state.
		if(item.isChecked())
		{
			holder.checkBox.setChecked(true);
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.checkBox.setChecked(false);
			holder.checkBox.setVisibility(View.GONE);
		}
		// 最后一项不显示分隔线
		if(position == owner.items.size() - 1)
		{
			holder.divider.setVisibility(View.GONE);
		}
		else
		{
			holder.divider.setVisibility(View.VISIBLE);
		}
		return view;
	}
}
