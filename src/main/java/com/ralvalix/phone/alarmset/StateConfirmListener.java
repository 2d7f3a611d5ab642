/*
 * Confirms the state screen. With no network it only shows a toast and keeps the screen open.
 * Otherwise it writes stateValue into alarmData, returns the value under stateKey, finishes the
 * screen and starts the upload.
 */
package com.ralvalix.phone.alarmset;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;

final class StateConfirmListener implements View.OnClickListener
{
    final AlarmSetState owner;
    
    StateConfirmListener(AlarmSetState owner)
    {
        this.owner = owner;
    }
    
    public final void onClick(View v)
    {
		if(!NetworkUtils.isNetworkConnected(owner))
		{
			Toast.makeText(owner, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// 设置闹钟状态
			owner.alarmData.setEnabled(owner.stateValue);
			final Bundle bundle = new Bundle();
			bundle.putInt(AlarmSetState.stateKey, owner.stateValue);
			owner.setResult(AlarmSetState.resultCode, owner.getIntent().putExtras(bundle));
			// The upload starts after finish, so its callback shows toasts with the finishing
			// activity as context.
			owner.finish();
			
			// An encoding failure is only printed, because the result has already been returned.
			try{
				owner.uploadState();
			} catch (UnsupportedEncodingException e){
				e.printStackTrace();
			}
		}
    }
}
