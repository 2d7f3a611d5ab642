/*
 * Binds SgNumberFragment's items list to rows that each show a title and a number. The count and
 * the items are read live from owner.items, so changes to that list appear after
 * notifyDataSetChanged. Recycled rows are rebound through a NumberViewHolder stored in the view's
 * tag, so findViewById runs only when a row is first inflated.
 */
package com.ralvalix.health.warnset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class NumberListAdapter extends BaseAdapter {

	private Context context;
	final SgNumberFragment owner;

	public NumberListAdapter(SgNumberFragment out, Context ctx) {
		owner=out;
		context = ctx;
	}

	@Override
	public final int getCount() {
		return owner.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return owner.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is the position itself, so ids shift whenever items are added to or removed from
		// the list.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		NumberViewHolder holder = null;
		if (null == convertView) {
			holder = new NumberViewHolder(owner);
			// Inflating with a null parent skips the root layout params, which is the case the
			// InflateParams suppression covers.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.warningset_listitem, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_warningset_title);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.tv_warninglevel_value);
			convertView.setTag(holder);
		}else {
			holder = (NumberViewHolder) convertView.getTag();
		}
		WarningSetListData data = (WarningSetListData) owner.items
				.get(position);
		holder.titleView.setText(data.getTitle());
		holder.valueView.setText(data.getNumber());
		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Every row stays clickable; this only defers to BaseAdapter's default.
		return super.isEnabled(position);
	}

}
