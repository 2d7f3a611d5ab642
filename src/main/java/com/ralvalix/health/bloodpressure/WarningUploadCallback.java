/*
 * Reports the result of a warning-range upload. CONNECT_200 writes min~max into the label for the
 * type; CONNECT_600 and connection errors show a failure toast, and any other state does nothing.
 */
package com.ralvalix.health.bloodpressure;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class WarningUploadCallback implements WarningSetCallback{
	final BpWarningSetView view;
	private final WARNINGSETTYPE type;
	private final String minValue;
	private final String maxValue;
	
	WarningUploadCallback(BpWarningSetView view,
			WARNINGSETTYPE type,
			String min,
			String max){
		this.view 	= 	view;
		this.type 	= 	type;
		this.minValue = min;
		this.maxValue = max;
	}
	
	@Override
	public final void onConnectError() {
		// Runs when the upload could not connect, leaving the label unchanged.
		Toast.makeText(view, 
				"上传失败", 
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(CONNECTSTATE state) {
		if(state == CONNECTSTATE.CONNECT_200){
			if(type == WARNINGSETTYPE.TYPE_MAXBP){
				// TYPE_MAXBP updates maxText; every other type updates minText.
				view.maxText.setText(minValue + "~" + maxValue);
			}else{
				view.minText.setText(minValue + "~" + maxValue);
			}
		}else if(state == CONNECTSTATE.CONNECT_600){
			Toast.makeText(view, 
					"上传失败", 
					Toast.LENGTH_SHORT).show();
		}
	}
}
