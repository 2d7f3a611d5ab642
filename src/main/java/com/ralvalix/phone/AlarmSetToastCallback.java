/*
 * Reports alarm switch uploads with toasts: every onStatus call shows the upload-failed,
 * please-retry message, while onStatusWithList stays silent on CONNECT_200, shows the
 * change-failed message on CONNECT_600 and ignores other statuses.
 */
package com.ralvalix.phone;

import android.widget.Toast;

import com.ralvalix.phone.alarmset.ClockResultCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

final class AlarmSetToastCallback implements ClockResultCallback{
	final AlarmSetFragment owner;
	
	AlarmSetToastCallback(AlarmSetFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onStatus(CONNECTSTATE status) {
		Toast.makeText(owner.getActivity(), "闹铃开关上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStatusWithList(CONNECTSTATE status, List clockList) {
		if (CONNECTSTATE.CONNECT_200 == status) {
			return;
		}
		if (CONNECTSTATE.CONNECT_600 == status) {
			Toast.makeText(owner.getActivity(),
							"闹铃开关修改失败", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
