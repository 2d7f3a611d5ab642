/*
 * List adapter that draws each SetData row of Setting.settingList. getView inflates a row only
 * when no recycled view is given, keeps the row's child views in a SettingViewHolder stored as the
 * view tag, and reuses that holder for recycled rows. Each call then resets the title and the
 * visibility of the icon, tag, subtitle and divider, so a recycled row never keeps the state of
 * the row it showed before.
 */
package com.ralvalix.leftmenu.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;

/**
 * 设置列表适配器
 * 
 */
final class SettingAdapter extends BaseAdapter {
	private Context context;
	final Setting setting;

	public SettingAdapter(final Setting setting, final Context context) {
		super();
		this.setting = setting;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return this.setting.settingList.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.setting.settingList.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The position is also the id, because rows have no other key.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup viewGroup) {
		SettingViewHolder viewHolder;
		View view;
		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// holder attached as the tag.
		if (convertView == null) {
			final String message = "getView pos: " + position;
			final boolean debug = AppConfig.logEnabled;
			view = LayoutInflater.from(this.context).inflate(
					2130903197, null);
			viewHolder= new SettingViewHolder(
					this.setting);
			viewHolder.title = (TextView) view
					.findViewById(2131296355);
			viewHolder.icon = (ImageView) view
					.findViewById(2131296579);
			viewHolder.subtitle = (TextView) view
					.findViewById(2131296493);
			viewHolder.tag = (TextView) view.findViewById(2131296354);
			viewHolder.divider = view.findViewById(2131296516);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (SettingViewHolder) view.getTag();
		}
		final SetData setData = (SetData) this.setting.settingList.get(position);
		viewHolder.title.setText(setData.getTitle());
		// Each flag must equal exactly 1 to show its view; any other value hides it. Visibility 0
		// is VISIBLE and 8 is GONE.
		if (1 == setData.getIconFlag()) {
			viewHolder.icon.setVisibility(0);
		} else {
			viewHolder.icon.setVisibility(8);
		}
		if (1 == setData.getTagFlag()) {
			viewHolder.tag.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tag.setVisibility(View.GONE);
		}
		// A null subtitle hides the view; rows that pass a string, such as the version row, show
		// it.
		if (setData.getSubtitle() == null) {
			viewHolder.subtitle.setVisibility(View.GONE);
		} else {
			viewHolder.subtitle.setVisibility(View.VISIBLE);
			viewHolder.subtitle.setText(setData.getSubtitle());
		}
		if (1 == setData.getDividerFlag()) {
			viewHolder.divider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.divider.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public final boolean isEnabled(final int position) {
		// BaseAdapter reports every row as enabled, so every row can be clicked.
		return super.isEnabled(position);
	}
}
