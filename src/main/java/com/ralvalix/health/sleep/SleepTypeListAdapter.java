/*
 * Lists the choices of the sleep type screen, reading the activity's items list directly on every
 * call, so changes to that list show once the adapter is notified. Each entry must be an
 * IconTextItem, and a row shows its icon and label. Views are cached in SleepTypeItemHolder.
 */
package com.ralvalix.health.sleep;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class SleepTypeListAdapter extends BaseAdapter {
	final SleepOtherTypeLandscape activity;
	private Context context;

	public SleepTypeListAdapter(SleepOtherTypeLandscape activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return activity.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public final long getItemId(int id) {
		// The position doubles as the id.
		return id;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		SleepTypeItemHolder holder = null;
		if(view == null){
			view = LayoutInflater.from(context).inflate(R.layout.listitem_category_item, null);
			holder = new SleepTypeItemHolder();
			
			holder.titleView = (TextView) view.findViewById(R.id.tv_item_title);
			holder.iconView = (ImageView) view.findViewById(R.id.iv_item_time);
			
			// Recycled rows fetch their holder from this tag instead of searching the view again.
			view.setTag(holder);
		}else{
			holder = (SleepTypeItemHolder) view.getTag();
		}	
		IconTextItem o = (IconTextItem) activity.items.get(position);
		holder.iconView.setImageResource(o.getIconId());
		holder.titleView.setText(o.getLabel());
		
		return view;
			
	}

}
