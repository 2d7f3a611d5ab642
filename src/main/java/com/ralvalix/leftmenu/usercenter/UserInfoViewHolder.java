/*
 * Caches one list row's title and value text views for UserInfoListAdapter.
 */
package com.ralvalix.leftmenu.usercenter;

import android.widget.TextView;

final class UserInfoViewHolder {
	final UserInfo userInfo;
	UserInfoViewHolder(UserInfo userinfo){
		userInfo=userinfo;
	}
	TextView titleView;
	TextView valueView;
}
