/*
 * Receives the outcome of one warning-range upload for FatWarningSetView, holding the range type
 * and the min and max that were sent. On CONNECT_200 it writes "min~max" into the matching
 * TextView of that activity. On CONNECT_600 or a connection error it shows an upload-failed toast,
 * and any other state does nothing.
 */
package com.ralvalix.health.fat;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ConnectUtils;

final class WarningSetUploadCallback implements WarningSetCallback {
	final FatWarningSetView view;

	private final WARNINGSETTYPE warningType;
	private final int minValue;
	private final int maxValue;
	
	/**
	 * value1 is stored as the minimum and value2 as the maximum, matching the argument order in
	 * FatWarningSetView.uploadWarningRange.
	 */
	WarningSetUploadCallback(FatWarningSetView paramFatWarningSetView, WARNINGSETTYPE type, int value1, int value2) {
		view = paramFatWarningSetView;
		warningType = type;
		minValue = value1;
		maxValue = value2;
	}

	@Override
	public final void onConnectError() {
		Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(ConnectUtils.CONNECTSTATE result) {
		if (result == ConnectUtils.CONNECTSTATE.CONNECT_200)

		{
			// A type other than these four leaves every range text as it was.
			if (warningType == WARNINGSETTYPE.TYPE_WEIGHT)
				view.weightRange.setText(this.minValue + "~" + this.maxValue);
			else if (warningType == WARNINGSETTYPE.TYPE_FAT)
				view.fatRange.setText(this.minValue + "~" + this.maxValue);
			else if (warningType == WARNINGSETTYPE.TYPE_INFAT)
				view.visceralFatRange.setText(this.minValue + "~" + this.maxValue);
			else if (warningType == WARNINGSETTYPE.TYPE_WATER)
				view.waterRange.setText(this.minValue + "~" + this.maxValue);
		} else if (result == ConnectUtils.CONNECTSTATE.CONNECT_600) {
			Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT).show();
		}
	}
}
