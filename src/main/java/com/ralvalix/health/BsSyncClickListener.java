/*
 * On click it shows a toast and stops when no network is connected; otherwise it opens a
 * DatePickDialog whose year and month reach BsTread.loadMonth through BsDateSelectListener.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class BsSyncClickListener implements View.OnClickListener {
	final BsTread tread;

	BsSyncClickListener(final BsTread tread) {
		this.tread = tread;
	}

    @Override
    public final void onClick(View v) {
		if(!NetworkUtils.isNetworkConnected(tread)) {
			Toast.makeText(tread, "请先检查网络", Toast.LENGTH_SHORT).show();
			return;
		}

		DatePickDialog datePickDialog = new DatePickDialog(tread, false, 0);
		datePickDialog.show();
		datePickDialog.setListener(new BsDateSelectListener(this));
    } 
}
