/*
 * Feeds a ListView with location items, one row per LocationInfo, showing only its clock time.
 * Rows are recycled: a new row is inflated once and its TextView is cached in a LocationItemHolder
 * tag, which later calls reuse.
 */
package com.ralvalix.phone.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.phone.R;

import java.util.List;

public final class LocationListAdapter extends BaseAdapter {
    private Context context;
    private List items;

    public LocationListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then asks the list view to redraw.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public final View getView(int position, View convertView, ViewGroup parent) {
        LocationItemHolder holder;
        if (convertView == null) {
            holder = new LocationItemHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.loginfo_item, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.logtime);
            convertView.setTag(holder);
        } else {
            holder = (LocationItemHolder) convertView.getTag();
        }
        if (getCount() != 0) {
            // For a "yyyy-MM-dd HH:mm:ss" time, substring(11, 16) gives the HH:mm part. A null
            // time, or one shorter than 16 characters, throws here.
            holder.timeView.setText(((LocationInfo) this.items.get(position)).getTime().substring(11, 16));
        }
        return convertView;
    }
}
