/*
 * Settings screen for four body-composition alarm ranges: weight, body fat, visceral fat and body
 * water. onCreate prints each range from AppConfig.warningSetModel.dataWarning as "min~max" and
 * attaches a click listener to each row and to the outside area. showRangeDialog opens a
 * WeightPickerDialog for a range, and uploadWarningRange sends a chosen pair. The text is
 * rewritten only when WarningSetUploadCallback sees a successful upload. Both helpers are static
 * and take the activity explicitly.
 */
package com.ralvalix.health.fat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WeightPickerDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class FatWarningSetView extends Activity {

	TextView weightRange;
	TextView fatRange;
	TextView visceralFatRange;
	TextView waterRange;

	WarningSetUploader dataManager;	

	/**
	 * Values go as strings under "max" and "min". When offline a toast is shown and nothing is
	 * sent. Otherwise one WarningSetUploader is created on first use and reused. The callback
	 * receives minValue before maxValue, the order its constructor expects.
	 */
	static void uploadWarningRange(FatWarningSetView view, int maxValue, int minValue, WARNINGSETTYPE type) {
		Map map = new HashMap<>();
		map.put("max", String.valueOf(maxValue));
		map.put("min", String.valueOf(minValue));
		if (!NetworkUtils.isNetworkConnected(view)) {
			Toast.makeText(view, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			if (view.dataManager == null)
				view.dataManager = new WarningSetUploader();
			view.dataManager.upload(view, map, type, new WarningSetUploadCallback(view, type, minValue, maxValue));
		}
	}

	static void showRangeDialog(FatWarningSetView view, int value1, int value2, WARNINGSETTYPE type,
			String text1, String text2, String text3) {
		// value1 and value2 go to the dialog unchanged. The labels and FatWarningRangeListener are
		// attached only after show(), and the listener is told which range type it serves.
		WeightPickerDialog dialog = new WeightPickerDialog(view, value1, value2);
		dialog.show();
		dialog.setLabels(text1, text2, text3);
		dialog.setResultListener(new FatWarningRangeListener(view, type));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fat_warning_set);
		weightRange = (TextView) findViewById(R.id.user_warning_weight_set);
		fatRange = (TextView) findViewById(R.id.user_warning_fat_set);
		visceralFatRange = (TextView) findViewById(R.id.user_warning_viscerafat_set);
		waterRange = (TextView) findViewById(R.id.user_warning_water_set);
		// Only the weight bounds are cast to int, so a stored 65.8 displays as 65, while the other
		// three print whatever String.valueOf gives for their getter's type.
		weightRange.setText(String.valueOf((int) AppConfig.warningSetModel.dataWarning
				.getMinWeight())
				+ "~"
				+ String.valueOf((int) AppConfig.warningSetModel.dataWarning
						.getMaxWeight()));
		fatRange.setText(String.valueOf(AppConfig.warningSetModel.dataWarning
				.getMinFat())
				+ "~"
				+ String.valueOf(AppConfig.warningSetModel.dataWarning
						.getMaxFat()));
		visceralFatRange
				.setText(String.valueOf(AppConfig.warningSetModel.dataWarning
						.getMinVisceralFat())
						+ "~"
						+ String.valueOf(AppConfig.warningSetModel.dataWarning
								.getMaxVisceralFat()));
		waterRange.setText(String.valueOf(AppConfig.warningSetModel.dataWarning
				.getMinMoi())
				+ "~"
				+ String.valueOf(AppConfig.warningSetModel.dataWarning
						.getMaxMoi()));
		findViewById(R.id.warning_outside)
				.setOnClickListener(new FatWarningSetBackClickListener(this));
		findViewById(R.id.user_warning_weight_set_layout)
				.setOnClickListener(new FatWeightClickListener(this));
		findViewById(R.id.user_warning_fat_set_layout).setOnClickListener(
				new FatBodyFatClickListener(this));
		findViewById(R.id.user_warning_viscerafat_set_layout)
				.setOnClickListener(new FatVisceralClickListener(this));
		findViewById(R.id.user_warning_water_set_layout).setOnClickListener(
				new FatWaterClickListener(this));
	}
}
