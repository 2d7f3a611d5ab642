/*
 * Sync button for the sleep screen: when offline it stops with a check-the-network toast.
 * Otherwise it opens a date picker, and the picked month goes through SleepTreadSyncCallback.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class SleepTreadSyncListener implements View.OnClickListener
{
 final SleepThread sleepThread;
 SleepTreadSyncListener(SleepThread thread)
 {
 	this.sleepThread=thread;
 }

	@Override
	public final void onClick(View v)
	{
		if(!NetworkUtils.isNetworkConnected(sleepThread)){
			Toast.makeText(sleepThread, "请先检查网络", Toast.LENGTH_SHORT).show();
			return;
		}
		DatePickDialog dlg=new DatePickDialog(sleepThread,false,0);
		dlg.show();
		dlg.setListener(new SleepTreadSyncCallback(this));
	}

}
