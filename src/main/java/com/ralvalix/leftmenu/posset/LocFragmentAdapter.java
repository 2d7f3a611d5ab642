/*
 * Supplies list rows built from the fragment's warningItems, reading that list anew on every call
 * so the count and the rows follow whatever the fragment currently holds. getView reuses a
 * recycled row when one is passed in. It keeps the title and icon views, looked up once, in a
 * WarningItemHolder stored as the row's tag. It then writes the item's title and shows the icon
 * only when the item's flag equals 1.
 */
package com.ralvalix.leftmenu.posset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.R;
import com.ralvalix.health.warnset.WarningSetListData;

final class LocFragmentAdapter extends BaseAdapter
{
    public LocFragmentAdapter(LocFragment fragment, Context context)
    {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        // The size is read live, so after warningItems changes the adapter must get
        // notifyDataSetChanged before the list shows the new count.
        return fragment.warningItems.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return fragment.warningItems.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The id is just the position, so an item's id shifts when items before it are removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        WarningItemHolder holder = null;
        if (convertView == null)
        {
            holder = new WarningItemHolder(fragment);
            convertView = LayoutInflater.from(context).inflate(R.layout.warning_item, null);
            holder.titleView = (TextView)convertView.findViewById(R.id.title);
            holder.iconView = (ImageView)convertView.findViewById(R.id.imgWarningIcon);
            // The tag is what lets the else branch recover the holder; every row this adapter
            // hands out carries a WarningItemHolder, which the cast below relies on.
            convertView.setTag(holder);
        }
        else
        {
            holder = (WarningItemHolder)convertView.getTag();
        }

        WarningSetListData data = (WarningSetListData)getItem(position);
        holder.titleView.setText(data.getTitle());

        // A flag of exactly 1 shows the icon; any other value uses GONE, so the icon takes no room
        // in the row.
        if (1 == data.getFlag())
            holder.iconView.setVisibility(View.VISIBLE);
        else
            holder.iconView.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public final boolean isEnabled(int position)
    {
        return super.isEnabled(position);
    }

    private Context context;
    final LocFragment fragment;
}
