/*
 * Reports the outcome of a state upload with toasts. onStatus shows the failure message whatever
 * the status. onStatusWithList shows success for CONNECT_200, failure for CONNECT_600, and nothing
 * for any other status. The returned list is not used.
 */
package com.ralvalix.phone.alarmset;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

final class StateUploadCallback implements ClockResultCallback
{
    final AlarmSetState owner;
    
    StateUploadCallback(AlarmSetState owner)
    {
        this.owner = owner;
    }
    
	@Override
	public final void onStatus(CONNECTSTATE status)
	{
		Toast.makeText(owner, "闹铃时间上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public final void onStatusWithList(CONNECTSTATE status, List dataList)
	{
		if(status == CONNECTSTATE.CONNECT_200)
		{
			Toast.makeText(owner, "闹铃时间修改成功", Toast.LENGTH_SHORT).show();
		}
		else if(status == CONNECTSTATE.CONNECT_600)
		{
			Toast.makeText(owner, "闹铃时间修改失败", Toast.LENGTH_SHORT).show();

		}
	}
}
