/*
 * Edits the high and low warning limits, shown in mmol/L. onCreate fills both value views from
 * AppConfig.warningSetModel and wires the title and both rows to listener classes. showValuePicker
 * opens a three-wheel picker seeded from a stored limit. uploadWarningSet sends the text both
 * views currently show.
 */
package com.ralvalix.health.ua;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.TriplePickerDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UaWarningSetView extends Activity {

	TextView maxValueView;
	private TextView maxUnitView;
	private TextView maxLabelView;
	TextView minValueView;
	private TextView minUnitView;
	private TextView minLabelView;

	WarningSetUploader warningSetRequest;

	/**
	 * which is 0 for the maximum and 1 for the minimum. Any other value shows the picker with
	 * unseeded wheels.
	 */
	void showValuePicker(int which) {
		char[] maxDigits = StringUtils.formatTwoDecimals(
				AppConfig.warningSetModel.uricAcidWarning.getMaxUricAcid()).toCharArray();
		char[] minDigits = StringUtils.formatTwoDecimals(
				AppConfig.warningSetModel.uricAcidWarning.getMinUricAcid()).toCharArray();
		TriplePickerDialog picker = new TriplePickerDialog(this);
		picker.setFirstMin(0);
		// The first wheel only allows 0 through 2.
		picker.setFirstMax(2);
		// Wheels are seeded only when both formatted limits have at most 4 characters. Indexes 0,
		// 2 and 3 skip the decimal point, so "1.25" gives 1, 2 and 5. Longer text shows no picker.
		if (maxDigits.length <= 4 && minDigits.length <= 4) {
			// 取数值的个位、十分位和百分位
			if (which == 0) {
				picker.setFirstValue(maxDigits[0] - '0');
				picker.setSecondValue(maxDigits[2] - '0');
				picker.setThirdValue(maxDigits[3] - '0');
			} else if (which == 1) {
				picker.setFirstValue(minDigits[0] - '0');
				picker.setSecondValue(minDigits[2] - '0');
				picker.setThirdValue(minDigits[3] - '0');
			}
			picker.show();
			picker.setLabels("尿酸", "mmol/L", "尿酸预警设置");
			picker.setResultListener(new UaWarningSetValueListener(this, which));
		}
	}

	void uploadWarningSet(WARNINGSETTYPE type) {
		// The values come from the views' text, so the upload reflects whatever they display at
		// the time.
		Map params = new HashMap();
		params.put("max", maxValueView.getText().toString());
		params.put("min", minValueView.getText().toString());
		// When offline a toast is shown and nothing is sent. Otherwise the uploader is created
		// once and reused.
		if (!NetworkUtils.isNetworkConnected(this)) {
			Toast.makeText(this, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			if (warningSetRequest == null) {
				warningSetRequest = new WarningSetUploader();
			}
			warningSetRequest.upload(this, params, type, new UaWarningSetUploadListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uawarning_set);

		maxValueView = (TextView) findViewById(R.id.text_max_value);
		maxUnitView = (TextView) findViewById(R.id.text_nit);
		maxLabelView = (TextView) findViewById(R.id.text_max_label);
		maxLabelView.setText("尿酸（最高）");
		maxUnitView.setText("mmol/L");

		minValueView = (TextView) findViewById(R.id.text_min_value);
		minUnitView = (TextView) findViewById(R.id.text_min_unit);
		minLabelView = (TextView) findViewById(R.id.text_min_label);
		minLabelView.setText("尿酸（最低）");
		minUnitView.setText("mmol/L");
		
		TextView titleView = (TextView) findViewById(R.id.text_title);
		titleView.setText("尿酸预警");
		titleView.setOnClickListener(new UaWarningSetCloseListener(this));
		findViewById(R.id.layout_max_value).setOnClickListener(new UaWarningSetMaxClickListener(this));
		findViewById(R.id.layout_min_value).setOnClickListener(new UaWarningSetMinClickListener(this));

		// Both views show the stored limits to two decimals, the same text that showValuePicker
		// later splits into digits.
		String maxText = StringUtils.formatTwoDecimals(
				AppConfig.warningSetModel.uricAcidWarning.getMaxUricAcid());
		String minText = StringUtils.formatTwoDecimals(
				AppConfig.warningSetModel.uricAcidWarning.getMinUricAcid());
		maxValueView.setText(maxText);
		minValueView.setText(minText);
	}
}
