/*
 * Lists the type choices held in the owning FatOtherType's items list, with each row showing a
 * FatTypeItem's icon and label. The adapter keeps no list of its own and reads activity.items on
 * every call. The activity must therefore fill that list before rows are requested, and call
 * notifyDataSetChanged after it changes the list.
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

final class FatOtherTypeAdapter extends BaseAdapter {
	
    private Context context;
    final FatOtherType activity;
    
    public FatOtherTypeAdapter(final FatOtherType activity, 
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
        FatOtherTypeViewHolder holder;
        // A new row is inflated and its two child views are cached in a holder tag; recycled rows
        // skip the lookups.
        if (view == null) {
        	final LayoutInflater li = LayoutInflater.from(context);
            view = li.inflate(R.layout.list_item_other_type, null);
            holder = new FatOtherTypeViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.item_type_name);
            holder.iconView = (ImageView) view.findViewById(R.id.item_type_icon);
            view.setTag(holder);
        } else {
            holder = (FatOtherTypeViewHolder) view.getTag();
        }
        // The cast requires items to hold only FatTypeItem objects.
        final FatTypeItem typeItem = (FatTypeItem) activity.items.get(position);
        holder.iconView.setImageResource(typeItem.getIconRes());
        holder.nameText.setText(typeItem.getLabel());
        return view;
    }
}
