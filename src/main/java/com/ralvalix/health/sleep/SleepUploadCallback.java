/*
 * Reports failed warning-set uploads for the sleep screen as short toasts on the SleepTimeSet
 * activity.
 */
package com.ralvalix.health.sleep;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class SleepUploadCallback implements WarningSetCallback {
	final SleepTimeSet sleepSet;

	SleepUploadCallback(SleepTimeSet sleepTimeSet) {
		sleepSet = sleepTimeSet;
	}

	@Override
	public final void onConnectError() {
		Toast.makeText(sleepSet, "上传失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(CONNECTSTATE result) {
		// Only CONNECT_600 shows a toast; CONNECT_200 and every other state pass silently.
		if (result != CONNECTSTATE.CONNECT_200
				&& result == CONNECTSTATE.CONNECT_600)
			Toast.makeText(sleepSet, "上传失败", Toast.LENGTH_SHORT).show();
	}

}
