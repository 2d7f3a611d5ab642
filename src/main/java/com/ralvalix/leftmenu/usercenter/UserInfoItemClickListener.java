/*
 * Records the tapped row as the selected index before opening its editor, so dialog listeners such
 * as the birthday one update that row.
 */
package com.ralvalix.leftmenu.usercenter;

import android.view.View;
import android.widget.AdapterView;

final class UserInfoItemClickListener implements AdapterView.OnItemClickListener {
	final UserInfo userInfo;
	UserInfoItemClickListener(UserInfo userinfo){
		userInfo=userinfo;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		userInfo.selectedIndex = position;
		UserInfo.openItemEditor(userInfo, position);
	}
}
