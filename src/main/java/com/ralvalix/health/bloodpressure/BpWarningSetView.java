/*
 * Activity for editing blood-pressure warning ranges. It shows the stored Pcp range in maxText and
 * the Pdp range in minText, each as min~max, and wires the back button and the two range rows to
 * their click listeners.
 */
package com.ralvalix.health.bloodpressure;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetUploader;

public class BpWarningSetView extends Activity{
	
	TextView maxText;
	TextView minText;
	
	/**
	 * Created on first upload by RangeSelectCallback and reused afterwards.
	 */
	WarningSetUploader warningUploader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warning_bloodpressure_set);
		
		maxText 	= 	(TextView) this.findViewById(R.id.view_bloodpressure_maxvalue_show);
		minText 	= 	(TextView) this.findViewById(R.id.view_bloodpressure_minvalue_show);
		
		View backButton 	= 	this.findViewById(R.id.header_back_button);
		backButton.setOnClickListener(new BpWarningSetClickListener(this));
		
		View maxBp 		= 	this.findViewById(R.id.view_bloodpressure_maxvalue);
		maxBp.setOnClickListener(new MaxBpClickListener(this));
		
		View minBp 		= 	this.findViewById(R.id.view_bloodpressure_minvalue);
		minBp.setOnClickListener(new MinBpClickListener(this));
		
		// Both labels use the min~max order that WarningUploadCallback writes after a successful
		// upload.
		maxText.setText(AppConfig.warningSetModel.bloodPressure.getMinPcp() + "~" + 
				AppConfig.warningSetModel.bloodPressure.getMaxPcp());
		minText.setText(AppConfig.warningSetModel.bloodPressure.getMinPdp() + "~" + 
				AppConfig.warningSetModel.bloodPressure.getMaxPdp());
	}
	

}
