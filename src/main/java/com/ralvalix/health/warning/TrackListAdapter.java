/*
 * Supplies the rows of the WarningTrack list straight from warningTrack.items, so changes that the
 * listeners make to those entries show after notifyDataSetChanged. Row 0 uses the switch_branch1
 * layout with a TrackTitleViewHolder and a tracking switch. Every other row uses switch_branch2
 * with a TrackSubtitleViewHolder, whose checkbox serves as a selection tick. getView inflates or
 * recycles a row according to its view type, then binds the entry's name, description and value to
 * it.
 */
package com.ralvalix.health.warning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvalix.health.model.HealthEntry;

final class TrackListAdapter extends BaseAdapter {

    final WarningTrack warningTrack;

    /**
     * The context is used only to get the LayoutInflater in getView.
     */
    private Context context;

    /**
     * These are the values that getItemViewType returns. getView switches on the literals 1 and 2,
     * so these fields must keep those values.
     */
    private final int viewTypeOne = 1;

    private final int viewTypeTwo = 2;

    public TrackListAdapter(WarningTrack warningTrack, Context context) {
        this.warningTrack = warningTrack;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return warningTrack.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return warningTrack.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, since rows have no other key.
        return position;
    }

    /**
     * Types 1 and 2 are used, so ListView needs a count above 2.
     */
    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the first row is the switch header; all later rows are interval rows.
        if (position == 0) {
            return viewTypeOne;
        } else {
            return viewTypeTwo;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TrackTitleViewHolder titleViewHolder = null;
        TrackSubtitleViewHolder subtitleViewHolder = null;
        int type = getItemViewType(position);
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views are cached in a holder on the view's tag. ListView only passes back views of the
        // same type, so the cast in the else branch matches what was stored.
        if (convertView == null) {
            switch (type) {
            case 1:
                // Because the layout is inflated with a null parent, the layout params of the XML
                // root are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.switch_branch1, null);
                titleViewHolder = new TrackTitleViewHolder();
                titleViewHolder.titleView = (TextView) convertView.findViewById(R.id.switch_name);
                titleViewHolder.contentView = (TextView) convertView
                        .findViewById(R.id.switch_description);
                titleViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.switch_toggle);
                convertView.setTag(titleViewHolder);
                break;
            case 2:
                convertView = LayoutInflater.from(context).inflate(R.layout.switch_branch2, null);
                subtitleViewHolder = new TrackSubtitleViewHolder();
                subtitleViewHolder.titleView = (TextView) convertView.findViewById(R.id.switch_name);
                subtitleViewHolder.contentView = (TextView) convertView
                        .findViewById(R.id.switch_description);
                subtitleViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(subtitleViewHolder);
                break;
            default:
                break;
            }
        } else {
            switch (type) {
            case 1:
                titleViewHolder = (TrackTitleViewHolder) convertView.getTag();
                break;
            case 2:
                subtitleViewHolder = (TrackSubtitleViewHolder) convertView.getTag();
                break;
            default:
                break;
            }
        }
        HealthEntry item = warningTrack.items.get(position);
        switch (type) {
        case 1:
            // A null name hides the title view. Both branches set visibility because a recycled
            // row may still have the other state.
            if (item.getName() == null) {
                titleViewHolder.titleView.setVisibility(View.GONE);
            } else {
                titleViewHolder.titleView.setVisibility(View.VISIBLE);
                titleViewHolder.titleView.setText(item.getName());
            }
            titleViewHolder.contentView.setText(item.getDescription());
            // The listener is attached before setChecked. If binding flips the switch,
            // onCheckedChanged runs and writes the entry's own value back, which sets
            // warningTrack.tracking to match the entry.
            titleViewHolder.checkBox.setOnCheckedChangeListener(new TrackCheckChangeListener(
                    warningTrack, position));
            if (1 == item.getValue()) {
                titleViewHolder.checkBox.setChecked(true);
            } else {
                titleViewHolder.checkBox.setChecked(false);
            }
            break;
        case 2:
            if (item.getName() == null) {
                subtitleViewHolder.titleView.setVisibility(View.GONE);
            } else {
                subtitleViewHolder.titleView.setVisibility(View.VISIBLE);
                subtitleViewHolder.titleView.setText(item.getName());
            }
            subtitleViewHolder.contentView.setText(item.getDescription());
            // On interval rows, the checkbox only marks the selection: value 1 shows it ticked,
            // and any other value hides it.
            if (1 == item.getValue()) {
                subtitleViewHolder.checkBox.setChecked(true);
                subtitleViewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                subtitleViewHolder.checkBox.setChecked(false);
                subtitleViewHolder.checkBox.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }
        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

}
