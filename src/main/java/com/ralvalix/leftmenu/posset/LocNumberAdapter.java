/*
 * Supplies list rows for the fragment's numbers list, each showing an item's title with its number
 * as subtitle. It reads the fragment's list on every call. It inflates settingitem only when no
 * recycled row is passed, and keeps the title and subtitle views in a LocNumberItemHolder attached
 * as the row tag.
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

final class LocNumberAdapter extends BaseAdapter
{
    public LocNumberAdapter(LocNumberFragment fragment, Context context)
    {
        this.fragment = fragment;
        this.context = context;
    }

    public final int getCount()
    {
        return fragment.numbers.size();
    }

    public final Object getItem(int position)
    {
        return fragment.numbers.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    @SuppressLint("InflateParams")
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        LocNumberItemHolder holder;
        if(convertView == null)
        {
            holder = new LocNumberItemHolder(fragment);
            // A null parent means the root layout params of settingitem are not applied; the
            // SuppressLint above silences the lint warning about that.
            convertView = LayoutInflater.from(context).inflate(R.layout.settingitem, null);
            holder.titleView = (TextView)convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.subtitle);
            convertView.setTag(holder);
        }
        else
        {
            // A recycled row carries the holder set in the branch above, so the view lookups are
            // skipped.
            holder = (LocNumberItemHolder)convertView.getTag();
        }

        // Both texts are rewritten on every call because a recycled row still shows the previous
        // item's title and number.
        WarningSetListData data = (WarningSetListData)fragment.numbers.get(position);
        holder.titleView.setText(data.getTitle());
        holder.subtitleView.setText(data.getNumber());
        return convertView;
    }

    public final boolean isEnabled(int position)
    {
        return super.isEnabled(position);
    }

    private Context context;
    final LocNumberFragment fragment;
}
