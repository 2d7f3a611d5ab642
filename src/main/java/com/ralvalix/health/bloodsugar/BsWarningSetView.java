/*
 * Shows four blood sugar warning ranges held in AppConfig.warningSetModel and lets the user edit
 * them. onCreate picks the visible rows from the device type name, shows each range as min~max,
 * and attaches one click listener per row that opens a range dialog. RangeSelectCallback validates
 * and uploads a chosen range, and UploadCallback then writes the new text into bmValue, amValue,
 * bsValue or emValue. Those views and warnSetUploader are package-visible fields that the
 * callbacks reach into.
 */
package com.ralvalix.health.bloodsugar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.model.UserProfile;

public class BsWarningSetView extends Activity{

	/**
	 * Package-visible so UploadCallback can set the new range text after a successful upload.
	 */
	TextView bmValue,amValue,bsValue,emValue;
	private RelativeLayout bmLayout,amLayout,bsLayout,emLayout;
	/**
	 * Created by RangeSelectCallback on the first upload and reused after that.
	 */
	WarningSetUploader warnSetUploader;
	private TextView titleText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settings_bloodsugar_warningset);
		titleText = (TextView) this.findViewById(R.id.app_title_text);
		bmValue =(TextView) this.findViewById(R.id.warningset_sugar_item_valueofdawn);
		amValue =(TextView) this.findViewById(R.id.warningset_sugar_item_valueofpreprandial);
		bsValue =(TextView) this.findViewById(R.id.warningset_sugar_item_valueofsleep);
		emValue =(TextView) this.findViewById(R.id.warningset_sugar_item_valueofPostPrandial);
		
		// 手机、手表、M1、呼叫器只显示最后一项预警值
		AppConfig.user.getDeviceType();
		// name.equals below needs a non-null name.
		String name=UserProfile.getDeviceTypeName();
		// These four names hide the dawn, pre-prandial and sleep rows, keep only the PostPrandial
		// row and title the screen "warning value"; any other name shows all four rows and titles
		// it "early morning".
		if(name.equals("手机")||name.equals("手表")||name.equals("M1")||name.equals("呼叫器")){
			titleText.setText("预警值");
			bmLayout = (RelativeLayout) this.findViewById(R.id.warningset_sugar_item_ofdawn);
			amLayout = (RelativeLayout) this.findViewById(R.id.warningset_sugar_item_ofpreprandial);
			bsLayout = (RelativeLayout) this.findViewById(R.id.warningset_sugar_item_ofsleep);
			emLayout = (RelativeLayout) this.findViewById(R.id.warningset_sugar_item_ofPostPrandial);
			bmLayout.setVisibility(View.GONE);
			amLayout.setVisibility(View.GONE);
			bsLayout.setVisibility(View.GONE);
			emLayout.setVisibility(View.VISIBLE);
		}else{
			titleText.setText("凌晨");
			bmLayout = (RelativeLayout) this.findViewById(R.id.warningset_sugar_item_ofdawn);
			amLayout = (RelativeLayout) this.findViewById(R.id.warningset_sugar_item_ofpreprandial);
			bsLayout = (RelativeLayout) this.findViewById(R.id.warningset_sugar_item_ofsleep);
			emLayout = (RelativeLayout) this.findViewById(R.id.warningset_sugar_item_ofPostPrandial);
			bmLayout.setVisibility(View.VISIBLE);
			amLayout.setVisibility(View.VISIBLE);
			bsLayout.setVisibility(View.VISIBLE);
			emLayout.setVisibility(View.VISIBLE);
		}
		
		// Every row gets a listener even when hidden; rows set to GONE cannot be tapped, so only
		// visible rows respond.
		this.findViewById(R.id.app_close).setOnClickListener(new BsWarningSetCloseListener(BsWarningSetView.this));
		this.findViewById(R.id.warningset_sugar_item_ofdawn).setOnClickListener(new BsWarningSetBsmListener(BsWarningSetView.this));
		this.findViewById(R.id.warningset_sugar_item_ofpreprandial).setOnClickListener(new BsAmClickListener(BsWarningSetView.this));
		this.findViewById(R.id.warningset_sugar_item_ofsleep).setOnClickListener(new BsBsClickListener(BsWarningSetView.this));	
		this.findViewById(R.id.warningset_sugar_item_ofPostPrandial).setOnClickListener(new BsEmClickListener(BsWarningSetView.this));
		
		
		// Labels read min then max, the reverse of the dialog's max-first arguments;
		// UploadCallback rewrites them in the same min~max form.
		bmValue.setText(AppConfig.warningSetModel.bodyMetric.getMinBm()+"~"+AppConfig.warningSetModel.bodyMetric.getMaxBm());
		amValue.setText(AppConfig.warningSetModel.bodyMetric.getMinAm()+"~"+AppConfig.warningSetModel.bodyMetric.getMaxAm());
		bsValue.setText(AppConfig.warningSetModel.bodyMetric.getMinBsleep()+"~"+AppConfig.warningSetModel.bodyMetric.getMaxBsleep());
		emValue.setText(AppConfig.warningSetModel.bodyMetric.getMinEmpty()+"~"+AppConfig.warningSetModel.bodyMetric.getMaxEmpty());

	}

}
