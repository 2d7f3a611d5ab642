/*
 * Adapter that shows a list of HealthListData rows, each with an icon, title, subtitle, value,
 * remark and an optional badge. getView inflates a row once and keeps its child views in a
 * HealthItemViewHolder set as the row's tag. On recycled rows it only rebinds the data.
 */
package com.ralvalix.health.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class HealthListAdapter extends BaseAdapter {
    private Context context;
    private List items;

    /**
     * The list is stored by reference, so changes made to it elsewhere reach the view only after
     * notifyDataSetChanged.
     */
    public HealthListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Swaps in the whole list and notifies attached views so they redraw.
     */
    public void setItems(List newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are just positions, so an item's ID changes when the list is reordered or replaced.
        return (long) position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        HealthItemViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder built.
        if (convertView == null) {
            holder = new HealthItemViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflated without a parent, so the root layout params from the layout file are not
            // applied here.
            View layoutView = inflater.inflate(2130903147, null);
            holder.icon = (ImageView) layoutView.findViewById(2131296579);
            holder.title = (TextView) layoutView.findViewById(2131296331);
            holder.subtitle = (TextView) layoutView.findViewById(2131296687);
            holder.value = (TextView) layoutView.findViewById(2131296454);
            holder.remark = (TextView) layoutView.findViewById(2131296350);
            holder.badge = layoutView.findViewById(2131296516);
            layoutView.setTag(holder);
            v = layoutView;
        } else {
            v = convertView;
            holder = (HealthItemViewHolder) v.getTag();
        }
        // Every element must be a HealthListData, or this cast throws.
        HealthListData data = (HealthListData) this.items.get(position);
        holder.icon.setImageResource(data.getIconRes());
        holder.title.setText(data.getTitle());
        holder.subtitle.setText(data.getSubtitle());
        holder.value.setText(data.getValue());
        holder.remark.setText(data.getRemark());
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden badge takes up no space in the row.
        if (data.isBadge()) {
            holder.badge.setVisibility(0);
        } else {
            holder.badge.setVisibility(8);
        }
        return v;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }
}
