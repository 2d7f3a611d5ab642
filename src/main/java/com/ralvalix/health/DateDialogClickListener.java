/*
 * Opens a month picker over FatTread when the network is connected, and shows a toast otherwise;
 * the picked year and month reach FatTread.loadMonth through DateSelectedCallback2.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class DateDialogClickListener implements View.OnClickListener {
	final FatTread fatTread;
	
	DateDialogClickListener(FatTread fatTread) {
		this.fatTread = fatTread;
	}
	
	@Override
	public final void onClick(View paramView) {
		if (!NetworkUtils.isNetworkConnected(this.fatTread)) {
			Toast.makeText(this.fatTread, "请先检查网络", Toast.LENGTH_SHORT).show();
		} else {
			DatePickDialog dialog = new DatePickDialog(this.fatTread, false, 0);
			dialog.show();
			dialog.setListener(new DateSelectedCallback2(this));
		}
	}
}
