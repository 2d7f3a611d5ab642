/*
 * Binds SgFragment's items to warning rows showing a title plus an optional range, unit, switch,
 * level icon and flag. The count and the items come live from owner.items, and recycled rows are
 * rebound through an SgViewHolder kept in the view tag. After the fields are set, the owner's
 * updateTitleStyle receives the holder and the row data. Rows of type TYPE_TITLE report as
 * disabled, so the list does not treat them as clickable.
 */
package com.ralvalix.health.warnset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class SgListAdapter extends BaseAdapter {
	final SgFragment owner;
	private Context context;

	public SgListAdapter(SgFragment out, Context ctx) {
		owner = out;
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
		// The id is the position, so it is not stable when items move.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SgViewHolder holder = null;
		if (null == convertView) {
			holder = new SgViewHolder(owner);
			// A null parent means the item root's layout params are dropped, hence the
			// InflateParams suppression.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.warningset_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_warningset_title);
			holder.rangeView = (TextView) convertView
					.findViewById(R.id.tv_warningset_range);
			holder.switchView = (TextView) convertView
					.findViewById(R.id.tv_warningset_switch);
			holder.textView = (TextView) convertView
					.findViewById(R.id.tv_warningset_unit);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_warning_level);
			holder.flagView = (TextView) convertView
					.findViewById(R.id.tv_list_warning_hidden);
			convertView.setTag(holder);
		} else {
			holder = (SgViewHolder) convertView.getTag();
		}
		WarningSetListData data = (WarningSetListData) owner.items
				.get(position);
		// Only input type 1 shows the switch; any other value hides it with GONE.
		if (1 == data.getInputType()) {
			holder.switchView.setVisibility(View.VISIBLE);
		} else {
			holder.switchView.setVisibility(View.GONE);
		}
		holder.titleView.setText(data.getTitle());
		// A null max hides the range; otherwise the text reads max then min, for example "140 ~
		// 90".
		if (data.getMaxValue() != null) {
			holder.rangeView.setVisibility(View.VISIBLE);
			holder.rangeView.setText(new StringBuilder(
					String.valueOf(data.getMaxValue())).append(" ~ ")
					.append(data.getMinValue()).toString());
		} else {
			holder.rangeView.setVisibility(View.GONE);
		}
		if (data.getUnit() != null) {
			holder.textView.setVisibility(View.VISIBLE);
			holder.textView.setText(data.getUnit());
		} else {
			holder.textView.setVisibility(View.GONE);
		}
		// The level icon is shown only when the level is exactly 1.
		if (1 == data.getLevel()) {
			holder.iconView.setVisibility(View.VISIBLE);
		} else {
			holder.iconView.setVisibility(View.GONE);
		}
		// The flag view follows isEnabled(): visible when true, GONE when false.
		if (data.isEnabled()) {
			holder.flagView.setVisibility(View.VISIBLE);
		} else {
			holder.flagView.setVisibility(View.GONE);
		}
		// This runs last, so it can override any styling set above.
		owner.updateTitleStyle(holder, data);
		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		WarningSetListData data = (WarningSetListData) owner.items
				.get(position);
		// TYPE_TITLE rows return false; every other row falls back to BaseAdapter's default.
		if (WARNINGSETTYPE.TYPE_TITLE == data.getType()) {
			return false;
		}
		return super.isEnabled(position);
	}

}
