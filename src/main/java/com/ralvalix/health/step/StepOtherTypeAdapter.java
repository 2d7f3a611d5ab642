/*
 * List adapter that shows the StepOtherType activity's items as rows with an icon and a title.
 * Count, items and rows are read straight from that activity's items list on every call, and each
 * inflated row keeps a StepOtherTypeViewHolder in its tag so later binds skip the view lookups.
 */
package com.ralvalix.health.step;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class StepOtherTypeAdapter extends BaseAdapter
{

	final StepOtherType activity;
	private Context context;

	public StepOtherTypeAdapter(StepOtherType stepOtherType, Context context)
	{
		super();
		this.activity = stepOtherType;
		this.context = context;
	}

	@Override
	public final int getCount()
	{
		return activity.items.size();
	}

	@Override
	public final Object getItem(int index)
	{
		return activity.items.get(index);
	}

	@Override
	public final long getItemId(int index)
	{
		// Ids are just positions; no stable ids are kept.
		return (long) index;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		StepOtherTypeViewHolder holder;
		// A null convertView means there is no row to reuse, so one is inflated and its views
		// cached; otherwise the holder stored in the tag is reused.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(2130903134,
					null);
			holder = new StepOtherTypeViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(2131296331);
			holder.iconImage = (ImageView) convertView
					.findViewById(2131296613);
			convertView.setTag(holder);
		} else
		{
			holder = (StepOtherTypeViewHolder) convertView
					.getTag();
		}
		// Each element of the activity's list must be a StepOtherItem, or this cast fails.
		StepOtherItem item = (StepOtherItem) activity.items
				.get(position);
		holder.iconImage.setImageResource(item.getIconRes());
		holder.titleText.setText(item.getTitle());
		return convertView;
	}
}
