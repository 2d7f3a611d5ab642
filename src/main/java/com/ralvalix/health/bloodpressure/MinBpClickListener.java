/*
 * Opens a PressureRangeDialog preset with the stored Pdp maximum and minimum and tagged
 * TYPE_MINBP; the chosen range goes to a RangeSelectCallback for checking and upload.
 */
package com.ralvalix.health.bloodpressure;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.PressureRangeDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class MinBpClickListener implements View.OnClickListener {
	
	final BpWarningSetView view;
	
	MinBpClickListener(BpWarningSetView view){
		this.view 	= 	view;
	}
	
	@Override
	public final void onClick(View v) {
		PressureRangeDialog dialog 	= 	new PressureRangeDialog(view, 
				AppConfig.warningSetModel.bloodPressure.getMaxPdp(),AppConfig.warningSetModel.bloodPressure.getMinPdp(),
				WARNINGSETTYPE.TYPE_MINBP);
		
		dialog.show();
		// The callback carries the same type, so a successful upload updates minText.
		dialog.setRangeCallback(new RangeSelectCallback(view, WARNINGSETTYPE.TYPE_MINBP));
	}
}
