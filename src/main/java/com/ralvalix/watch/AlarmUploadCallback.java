/*
 * Reports the upload of an alarm toggled in WAlarmSetFragment.onDelete as short toasts. onResult
 * shows one only for CONNECT_600, while onFailure shows one for any state.
 */
package com.ralvalix.watch;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.watch.healthclock.ClockCallback;

import java.util.List;

final class AlarmUploadCallback implements ClockCallback {
	
	final WAlarmSetFragment fragment;
	
	AlarmUploadCallback(WAlarmSetFragment f) {
		fragment = f;
	}
	
	@Override
	public void onResult(CONNECTSTATE result, List items) {
		if (result == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(fragment.getActivity(), "闹铃开关修改失败", Toast.LENGTH_SHORT).show();
		}

	}
	
	@Override
	public void onFailure(CONNECTSTATE result) {
		Toast.makeText(fragment.getActivity(), "闹铃开关上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

}
