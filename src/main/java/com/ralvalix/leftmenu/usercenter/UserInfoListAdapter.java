/*
 * Feeds the user-info rows to a list view. The count and items are read live from
 * userInfo.infoItems, so refresh must be called after that list changes. Each row shows a title
 * and a value, and height values get a "cm" suffix.
 */
package com.ralvalix.leftmenu.usercenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.R;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.model.UserInfoListModel.USERINFOFLAG;

final class UserInfoListAdapter extends BaseAdapter {
	final UserInfo userInfo;
	/**
	 * Used only to inflate rows.
	 */
	private Context context;

	public UserInfoListAdapter(UserInfo userinfo, Context context) {
		userInfo = userinfo;
		this.context = context;
	}

	public final void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return userInfo.infoItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return userInfo.infoItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are just positions, so an id changes if its item moves.
		return position;
	}

	@SuppressLint({ "InflateParams", "CutPasteId" })
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		UserInfoViewHolder holder1;
		// New rows keep their text views in a UserInfoViewHolder stored as the view tag, so
		// recycled rows reuse it and skip the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.user_info_item, null);
			holder1 = new UserInfoViewHolder(userInfo);
			holder1.titleView = (TextView) convertView
					.findViewById(R.id.layout_userinfo_tv_title);
			holder1.valueView = (TextView) convertView
					.findViewById(R.id.layout_userinfo_tv_value);

			convertView.setTag(holder1);
		} else {
			holder1 = (UserInfoViewHolder) convertView.getTag();
		}

		UserInfoListModel listData = (UserInfoListModel)getItem(position);
		holder1.titleView.setText(listData.getTitle());

		USERINFOFLAG flag = listData.getFlag();
		if (USERINFOFLAG.FLAG_HEIGHT == flag) {
			// A height value of 170 is shown as "170cm".
			holder1.valueView.setText(listData.getValue() + "cm");
		} else {
			holder1.valueView.setText(listData.getValue());
		}

		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

}
