/*
 * Sync button for steps: when offline only a check-the-network toast appears. Otherwise a date
 * picker opens, and the chosen month reaches loadMonth through StepTreadSyncCallback.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class StepTreadSyncListener implements View.OnClickListener
{
	final StepThread stepThread;
	StepTreadSyncListener(StepThread w)
	{
		this.stepThread=w;
	}

	@Override
	public final void onClick(View v)
	{
		if(!NetworkUtils.isNetworkConnected(stepThread)){
			Toast.makeText(stepThread, "请先检查网络", Toast.LENGTH_SHORT).show();
			return;
		}
		DatePickDialog dlg=new DatePickDialog(stepThread,false,0);
		dlg.show();
		dlg.setListener(new StepTreadSyncCallback(this));
	}

}
