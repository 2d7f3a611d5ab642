/*
 * Lists the type choices held in the owning FatOtherTypeLandscape's items list, using the same row
 * layout as the portrait adapter but its own holder class. Each row shows a FatTypeItem's icon and
 * label. The adapter reads activity.items on every call, so the activity must fill that list
 * before rows are requested and call notifyDataSetChanged after changing it.
 */
package com.ralvalix.health.fat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.health.R;

final class FatOtherTypeLandscapeAdapter extends BaseAdapter {
    private Context context;
    final FatOtherTypeLandscape activity;
    
    public FatOtherTypeLandscapeAdapter(final FatOtherTypeLandscape activity, 
    						final Context context) {
        super();
		this.activity = activity;
        this.context = context;
    }
    @Override
    public final int getCount() {
        return activity.items.size();
    }
    @Override
    public final Object getItem(final int position) {
        return activity.items.get(position);
    }
    @Override
    public final long getItemId(final int position) {
        return position;
    }
    
    @SuppressLint("InflateParams")
    @Override
    public final View getView(final int position, final View convertView, 
    				final ViewGroup parent) {
        View view = convertView;
        FatOtherTypeLandscapeViewHolder holder;
        // A new row is inflated and its views are cached in a holder tag; recycled rows reuse that
        // holder.
        if (view == null) {
        	final LayoutInflater li = LayoutInflater.from(context);
            view = li.inflate(R.layout.list_item_other_type, null);
            holder = new FatOtherTypeLandscapeViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.item_type_name);
            holder.iconView = (ImageView) view.findViewById(R.id.item_type_icon);
            view.setTag(holder);
        } else {
            holder = (FatOtherTypeLandscapeViewHolder) view.getTag();
        }
        // Every element of items must be a FatTypeItem, or this cast throws.
        final FatTypeItem typeItem = (FatTypeItem) activity.items.get(position);
        holder.iconView.setImageResource(typeItem.getIconRes());
        holder.nameText.setText(typeItem.getLabel());
        return view;
    }
}
