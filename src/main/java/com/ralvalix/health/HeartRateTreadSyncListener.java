/*
 * Sync button handler: without a network connection it only shows a toast asking to check the
 * network. Otherwise it opens a date picker, and the month picked there is loaded through
 * HeartRateTreadSyncCallback.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class HeartRateTreadSyncListener implements View.OnClickListener
{
	final HeartRateTread heartRateThread;
	
	HeartRateTreadSyncListener(HeartRateTread r) {
		this.heartRateThread=r;
	}

	@Override
	public final void onClick(View v)
	{
		if(!NetworkUtils.isNetworkConnected(heartRateThread)){
			Toast.makeText(heartRateThread, "请先检查网络", Toast.LENGTH_SHORT).show();
			return;
		}
		DatePickDialog dlg=new DatePickDialog(heartRateThread,false,0);
		dlg.show();
		dlg.setListener(new HeartRateTreadSyncCallback(this));
	}

}
