/*
 * When the network is connected, opens a DatePickDialog whose picked values go to
 * DateSelectedCallback. Offline, it shows a short toast asking the user to check the network.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class NetworkCheckClickListener implements View.OnClickListener {
	final CholThread thread;

	NetworkCheckClickListener(CholThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View v) {
		if (NetworkUtils.isNetworkConnected(thread)) {
			DatePickDialog dialog = new DatePickDialog(thread, false, 0);
			dialog.show();
			dialog.setListener(new DateSelectedCallback(this));
		} else {
			Toast.makeText(thread, "请先检查网络", Toast.LENGTH_SHORT).show();
		}
	}
}
