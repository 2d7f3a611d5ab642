/*
 * Binds HealthWarningSet's warningItems to warningset_listitem rows that show a title and a
 * number. The count and the items are read live from warningItems, so values written there, for
 * example by SettingsRefreshCallback, appear after notifyDataSetChanged. Recycled rows reuse the
 * WarningSetViewHolder stored in the view tag, so lookups happen only when a row is first
 * inflated.
 */
package com.ralvalix.health.warnset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class WarningSetAdapter extends BaseAdapter {
	private Context context;
	final HealthWarningSet owner;

	public WarningSetAdapter(HealthWarningSet out, Context ctx) {
		owner=out;
		context = ctx;
	}

	@Override
	public final int getCount() {
		return owner.warningItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return owner.warningItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WarningSetViewHolder holder = null;
		if (null == convertView) {
			holder = new WarningSetViewHolder(owner);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.warningset_listitem, null);
			holder.hiddenView = (TextView) convertView
					.findViewById(R.id.tv_list_warning_hidden);
			holder.shownView = (TextView) convertView
					.findViewById(R.id.tv_list_warning_show);
			// These two visibilities are set only when the row is inflated; rebinding never
			// changes them, so every row keeps the shown view visible and the hidden view gone.
			holder.hiddenView.setVisibility(View.GONE);
			holder.shownView.setVisibility(View.VISIBLE);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_warningset_title);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.tv_warninglevel_value);
			convertView.setTag(holder);
		} else {
			holder = (WarningSetViewHolder) convertView.getTag();
		}
		WarningSetListData data = (WarningSetListData) owner.warningItems
				.get(position);
		holder.titleView.setText(data.getTitle());
		holder.valueView.setText(data.getNumber());
		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		// All rows stay clickable; this just defers to BaseAdapter's default.
		return super.isEnabled(position);
	}

}
