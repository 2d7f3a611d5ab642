/*
 * Screen for editing the high and low total-cholesterol warning limits in mmol/L. onCreate
 * relabels the shared warning-set layout and shows both limits from AppConfig.warningSetModel as
 * two-decimal text. The max and min rows open showValuePicker, which preloads a three-part picker
 * from that text. uploadWarningSet sends the values currently shown in both text views.
 */
package com.ralvalix.health.chol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.R;
import com.ralvalix.health.warnset.TriplePickerDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CholWarningSetView extends Activity {

	WarningSetUploader warningSetHelper;

	TextView maxValueView, minValueView;

	private TextView unitView, maxLabel, minLabel, unitView2;

	// which: 0为最高值, 1为最低值；数值按字符拆分，格式为 x.yz 或 10.yz
	static void showValuePicker(CholWarningSetView activity, int which) {
		// Each digit comes from char − 48, the code of '0': "5.20" sets 5, 2, 0 and "10.50" sets
		// 10, 5, 0.
		char[] maxChars = StringUtils
				.formatTwoDecimals(AppConfig.warningSetModel.cholesterolWarning.getMaxChol()).toCharArray();
		char[] minChars = StringUtils
				.formatTwoDecimals(AppConfig.warningSetModel.cholesterolWarning.getMinChol()).toCharArray();
		TriplePickerDialog dialog = new TriplePickerDialog(activity);
		// The first wheel starts at 2 with a minimum of 2; that start value stays when no branch
		// below matches.
		dialog.setFirstValue(2);
		dialog.setFirstMin(2);
		// If either limit formats to more than five characters, no picker opens, even for the
		// other limit.
		if (maxChars.length <= 5 && minChars.length <= 5) {
			if (which == 0 && maxChars.length == 4) {
				dialog.setFirstValue(maxChars[0] - 48);
				dialog.setSecondValue(maxChars[2] - 48);
				dialog.setThirdValue(maxChars[3] - 48);
			} else if (which == 0 && maxChars.length == 5) {
				// A five-character value is set to start with 10, which is also the first wheel's
				// maximum.
				dialog.setFirstValue(10);
				dialog.setSecondValue(maxChars[3] - 48);
				dialog.setThirdValue(maxChars[4] - 48);
			} else if (which == 1 && minChars.length == 4) {
				dialog.setFirstValue(minChars[0] - 48);
				dialog.setSecondValue(minChars[2] - 48);
				dialog.setThirdValue(minChars[3] - 48);
			} else if (which == 1 && minChars.length == 5) {
				dialog.setFirstValue(10);
				dialog.setSecondValue(minChars[3] - 48);
				dialog.setThirdValue(minChars[4] - 48);
			}
			dialog.setFirstMax(10);
			dialog.show();
			dialog.setLabels("总胆固醇", "mmol/L", "总胆固醇");
			dialog.setResultListener(new ValueInputListener(activity, which));
		}
	}

	static void uploadWarningSet(CholWarningSetView activity, WARNINGSETTYPE type) {
		Map map = new HashMap<>();
		// Both limits are taken from the displayed text, not from AppConfig.warningSetModel.
		map.put("max", String.valueOf(activity.maxValueView.getText().toString()));
		map.put("min", String.valueOf(activity.minValueView.getText().toString()));
		// Without a network only a toast appears and nothing is sent.
		if (!NetworkUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			// The uploader is created on the first upload and reused afterwards.
			if (activity.warningSetHelper == null) {
				activity.warningSetHelper = new WarningSetUploader();
			}
			activity.warningSetHelper.upload(activity, map, type,
					new UploadResultListener(activity));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity_bp_warn_set layout is reused, and its weight_* views are relabelled for
		// cholesterol below.
		setContentView(R.layout.activity_bp_warn_set);

		maxValueView = (TextView) findViewById(R.id.weight_max_value);
		unitView = (TextView) findViewById(R.id.weight_max_unit);
		maxLabel = (TextView) findViewById(R.id.weight_max_note);
		maxLabel.setText("总胆固醇（最高）");
		unitView.setText("mmol/L");

		minValueView = (TextView) findViewById(R.id.weight_min_value);
		unitView2 = (TextView) findViewById(R.id.weight_min_unit);
		minLabel = (TextView) findViewById(R.id.weight_min_note);
		minLabel.setText("总胆固醇（最低）");
		unitView2.setText("mmol/L");

		findViewById(R.id.exit_warn_set).setOnClickListener(
				new WarningBackClickListener(this));

		findViewById(R.id.warn_set_max_layout).setOnClickListener(
				new MaxClickListener(this));

		findViewById(R.id.warn_set_min_layout).setOnClickListener(
				new MinClickListener(this));

		// Both limits appear with two decimals, the same text that showValuePicker splits into
		// digits.
		String maxValue = StringUtils
				.formatTwoDecimals(AppConfig.warningSetModel.cholesterolWarning.getMaxChol());
		String minValue = StringUtils
				.formatTwoDecimals(AppConfig.warningSetModel.cholesterolWarning.getMinChol());

		maxValueView.setText(maxValue);
		minValueView.setText(minValue);
	}
}
