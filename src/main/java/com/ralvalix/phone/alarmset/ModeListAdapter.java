/*
 * Shows the activity's items list as rows, each with a label, a check box and a divider. It reads
 * items on every call instead of copying the list, so checks set by ModeItemClickListener appear
 * after notifyDataSetChanged. Rows are recycled through a ModeViewHolder kept in the view's tag.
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

final class ModeListAdapter extends BaseAdapter {

    final AlarmSetMode activity;
    private Context context;

    public ModeListAdapter(AlarmSetMode activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public int getCount() {
        return activity.items.size();
    }

    public Object getItem(int pos) {
        return activity.items.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    @SuppressLint("InflateParams")
    public View getView(int pos, View view, ViewGroup vg) {
        ModeViewHolder holder;
        // A new row is inflated and its three child views are looked up once; a recycled row
        // reuses the holder from its tag.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.option_list_row, null);
            holder = new ModeViewHolder();
            holder.title = (TextView) view.findViewById(R.id.list_name);
            holder.checkBox = (CheckBox) view.findViewById(R.id.list_select);
            holder.divider = view.findViewById(R.id.divider);
            view.setTag(holder);
        } else {
            holder = (ModeViewHolder) view.getTag();
        }

        OptionItem item = (OptionItem) activity.items.get(pos);
        holder.title.setText(item.getText());

        // The check box is shown only for checked items and removed from the layout for the rest,
        // so only checked rows show a mark.
        if (item.isChecked()) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);
        }

        // Hides the divider only on the last row; with three items, row 2 has none.
        if (pos == activity.items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
