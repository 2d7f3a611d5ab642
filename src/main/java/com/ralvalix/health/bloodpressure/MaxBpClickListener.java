/*
 * Opens a PressureRangeDialog preset with the stored Pcp maximum and minimum and tagged
 * TYPE_MAXBP; the chosen range goes to a RangeSelectCallback for checking and upload.
 */
package com.ralvalix.health.bloodpressure;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.PressureRangeDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class MaxBpClickListener implements View.OnClickListener {
	
	final BpWarningSetView view;
	
	MaxBpClickListener(BpWarningSetView view){
		this.view 	= 	view;
	}
	
	@Override
	public final void onClick(View v) {
		PressureRangeDialog dialog 	= 	new PressureRangeDialog(view,
				AppConfig.warningSetModel.bloodPressure.getMaxPcp(),AppConfig.warningSetModel.bloodPressure.getMinPcp(),
				WARNINGSETTYPE.TYPE_MAXBP);
		
		dialog.show();
		// The callback carries the same type, so a successful upload updates maxText.
		dialog.setRangeCallback(new RangeSelectCallback(view, WARNINGSETTYPE.TYPE_MAXBP));
	}
}
