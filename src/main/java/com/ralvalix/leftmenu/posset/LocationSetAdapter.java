/*
 * Builds the LocationSet list rows from its warningItems, each showing a title with the item's
 * number as subtitle. A row is inflated from settingitem only when no recycled view is passed. Its
 * four views are then looked up once, the left button is hidden and the right one shown, and the
 * views are stored in a LocationSetItemHolder as the row tag. Later calls reuse that holder and
 * rewrite only the two texts.
 */
package com.ralvalix.leftmenu.posset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.R;
import com.ralvalix.health.warnset.WarningSetListData;

final class LocationSetAdapter extends BaseAdapter
{
    public LocationSetAdapter(LocationSet set, Context context)
    {
        this.set = set;
        this.context = context;
    }

    public final int getCount()
    {
        // The list is read live, so changes to warningItems appear after notifyDataSetChanged, as
        // LocationSetRefreshCallback calls it.
        return set.warningItems.size();
    }

    public final Object getItem(int position)
    {
        return set.warningItems.get(position);
    }

    public final long getItemId(int position)
    {
        // The id equals the position and does not stay with an item that moves.
        return position;
    }

    @SuppressLint("InflateParams")
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        LocationSetItemHolder holder;

        if(convertView == null)
        {
            holder = new LocationSetItemHolder(set);
            convertView = LayoutInflater.from(context).inflate(R.layout.settingitem, null);
            holder.leftView = (TextView)convertView.findViewById(R.id.leftButton);
            holder.rightView = (TextView)convertView.findViewById(R.id.rightButton);
            holder.titleView = (TextView)convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.subtitle);
            // Visibility is set only when the row is created; no later call changes it, so
            // recycled rows keep the hidden left and visible right button.
            holder.leftView.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        }
        else
        {
            holder = (LocationSetItemHolder)convertView.getTag();
        }

        // Title and subtitle are written on every call so a reused row drops the text of the item
        // it showed before.
        WarningSetListData data = (WarningSetListData)set.warningItems.get(position);
        holder.titleView.setText(data.getTitle());
        holder.subtitleView.setText(data.getNumber());
        return convertView;
    }

    public final boolean isEnabled(int position)
    {
        return super.isEnabled(position);
    }

    private Context context;
    final LocationSet set;
}
