/*
 * Opens the month picker for the ECG page, but only when a network is connected; otherwise it
 * shows the network toast and stops.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class EcgDateClickListener implements View.OnClickListener {
	final EcgThread thread;

	EcgDateClickListener(EcgThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onClick(View paramView) {
		if (!NetworkUtils.isNetworkConnected(thread)) {
			Toast.makeText(this.thread, "请先检查网络", Toast.LENGTH_SHORT).show();
			return;
		}

		DatePickDialog datePickDialog = new DatePickDialog(thread, false, 0);
		datePickDialog.show();
		// Picked values go through EcgDatePickCallback to EcgThread.loadMonth.
		datePickDialog.setListener(new EcgDatePickCallback(this));
	}
}
