/*
 * Checks a range picked in the warning dialog and uploads it. A toast rejects it when max is not
 * above min or when there is no network; otherwise it is sent as "max" and "min" strings through
 * the activity's shared uploader.
 */
package com.ralvalix.health.bloodpressure;

import android.widget.Toast;

import com.ralvalix.health.warnset.RangeChangeListener2;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

final class RangeSelectCallback implements RangeChangeListener2{
	final BpWarningSetView view;
	private final WARNINGSETTYPE type;
	
	RangeSelectCallback(BpWarningSetView view,WARNINGSETTYPE type){
		this.view 	= 	view;
		this.type 	= 	type;
	}
	
	@Override
	public  final void onRangeChanged(int max, int min) {

		// Equal values are rejected too, so 120 and 120 fail.
		if(max <= min){
			Toast.makeText(view, 
					"最大值小于最小值,请重新选择", 
					Toast.LENGTH_LONG).show();
			return;
		}
			
		String maxString = max + "";
		String minString = min + "";
		
		Map params 	= 	new HashMap();
		params.put("max", maxString);
		params.put("min", minString);
		
		if(!NetworkUtils.isNetworkConnected(view)){
			Toast.makeText(view, 
					"网络没有打开,请重新操作", 
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(view.warningUploader == null){
			view.warningUploader 	= 	new WarningSetUploader();
		}
		
		view.warningUploader.upload(
				view, 
				params, 
				type, 
				new WarningUploadCallback(
						view,
						type, 
						minString, 
						maxString)
		);
		
	}
}
