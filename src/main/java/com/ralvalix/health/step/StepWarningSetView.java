/*
 * Screen for the step warning thresholds: step count, distance, walking time and kcal. onCreate
 * fills the four value fields from AppConfig.warningSetModel.activityRecord and wires five click
 * listeners; the static helpers split a value into digits for picker dialogs and build the upload
 * map from the fields. Distance is shown as its stored value divided by 1000 and multiplied by
 * 1000 again on upload.
 */
package com.ralvalix.health.step;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.FiveDigitPickerDialog;
import com.ralvalix.health.warnset.TriplePickerDialog2;
import com.ralvalix.health.warnset.TimePickerDialog;
import com.ralvalix.health.warnset.PairPickerDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 计步的警报显示
 */
public class StepWarningSetView extends Activity {
	/**
	 * Package-private so the static helpers and the click listeners can read and set them.
	 */
	TextView stepCountText, distanceText, spendTimeText, kcalText;
	private TextView stepUnitText, distanceUnitText, spendTimeUnitText,
			kcalUnitText;
	private TextView stepLabelText, distanceLabelText, spendTimeLabelText,
			kcalLabelText;
	/**
	 * Created on the first upload and reused afterwards.
	 */
	WarningSetUploader submitter;

	static void uploadWarningSet(StepWarningSetView activity,
			WARNINGSETTYPE type) {
		Map map = new HashMap<>();
		// Values are sent as the texts shown, except distance, whose km text is scaled back, e.g.
		// "5" becomes "5000".
		map.put("step", activity.stepCountText.getText().toString());
		// 距离以公里显示,按米上传
		map.put("distance", new StringBuilder(String.valueOf(StringUtils
				.toInt(activity.distanceText.getText().toString()) * 1000))
				.toString());
		map.put("spendtime", activity.spendTimeText.getText().toString());
		map.put("kcal", activity.kcalText.getText().toString());
		// The map is built before the network check, but nothing is sent without a connection; the
		// user gets a toast instead.
		if (!NetworkUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			if (activity.submitter == null) {
				activity.submitter = new WarningSetUploader();
			}
			activity.submitter.upload(activity, map, type,
					new WarningToastCallback(activity));
		}
	}

	// 按位拆分数值后显示选择框
	static void showFiveDigitPicker(StepWarningSetView activity, String text) {
		// For example, 12345 gives 1, 2, 3, 4, 5; digits above the ten-thousands place are
		// dropped, so 123456 shows as 2, 3, 4, 5, 6.
		int value = StringUtils.toInt(text);
		int tenThousands = value / 10000 % 10;
		int thousands = value / 1000 % 10;
		int hundreds = value / 100 % 10;
		int tens = value / 10 % 10;
		int ones = value / 1 % 10;
		FiveDigitPickerDialog dialog = new FiveDigitPickerDialog(activity);
		dialog.setValues(tenThousands, thousands, hundreds, tens, ones);
		dialog.show();
		// The listener is attached after show(). The picked digits come back through
		// StepSingleValueListener.
		dialog.setListener(new StepSingleValueListener(activity));
	}

	static void showTwoDigitPicker(StepWarningSetView activity, String text) {
		// For example, 47 gives 4 and 7; a value of 100 or more keeps only its last two digits.
		int value = StringUtils.toInt(text);
		int tens = value / 10 % 10;
		int ones = value / 1 % 10;
		PairPickerDialog dialog = new PairPickerDialog(activity);
		dialog.setValues(tens, ones);
		dialog.show();
		dialog.setResultListener(new StepGoalListener(activity));
	}

	static void showThreeDigitPicker(StepWarningSetView activity, String text) {
		// For example, 250 gives 2, 5 and 0; the picked value returns through StepCountListener.
		int value = StringUtils.toInt(text);
		int hundreds = value / 100 % 10;
		int tens = value / 10 % 10;
		int ones = value / 1 % 10;
		TriplePickerDialog2 dialog = new TriplePickerDialog2(activity);
		dialog.setValues(hundreds, tens, ones);
		dialog.show();
		dialog.setResultListener(new StepCountListener(activity));
	}

	/**
	 * Shows the time picker; its choice goes to StepTimeRangeListener.
	 */
	protected final void showTypeDialog() {
		TimePickerDialog dialog = new TimePickerDialog(this);
		dialog.show();
		dialog.setListener(new StepTimeRangeListener(this));
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// The layout must be set before any findViewById call below can return its views.
		setContentView(2130903214);
		stepCountText = (TextView) findViewById(2131296493);
		stepUnitText = (TextView) findViewById(2131296454);
		stepLabelText = (TextView) findViewById(2131296355);
		stepLabelText.setText("行走步数");
		stepUnitText.setText("步");

		distanceText = (TextView) findViewById(2131296811);
		distanceUnitText = (TextView) findViewById(2131296812);
		distanceLabelText = (TextView) findViewById(2131296810);
		distanceLabelText.setText("行走距离");
		distanceUnitText.setText("km");

		spendTimeText = (TextView) findViewById(2131296817);
		spendTimeUnitText = (TextView) findViewById(2131296818);
		spendTimeLabelText = (TextView) findViewById(2131296816);
		spendTimeLabelText.setText("行走时间");
		spendTimeUnitText.setText("min");

		kcalText = (TextView) findViewById(2131296823);
		kcalUnitText = (TextView) findViewById(2131296824);
		kcalLabelText = (TextView) findViewById(2131296822);
		kcalLabelText.setText("消耗热量");
		kcalUnitText.setText("kcal");

		findViewById(2131296436)
				.setOnClickListener(new StepWarningSetBackListener(this));
		findViewById(2131296808)
				.setOnClickListener(new MaxClickListener(this));
		findViewById(2131296809)
				.setOnClickListener(new MinClickListener(this));
		findViewById(2131296815)
				.setOnClickListener(new SaveClickListener(this));
		findViewById(2131296821)
				.setOnClickListener(new ThresholdClickListener(this));
		// Needs AppConfig.warningSetModel and its activityRecord to be set before this screen
		// starts; distance is divided by 1000 to match the km unit.
		stepCountText.setText(AppConfig.warningSetModel.activityRecord
				.getStep() + "");
		distanceText.setText((AppConfig.warningSetModel.activityRecord
				.getDistance() / 1000) + "");
		spendTimeText.setText(AppConfig.warningSetModel.activityRecord
				.getSpendTime() + "");
		kcalText.setText(AppConfig.warningSetModel.activityRecord.getKcal()
				+ "");
	}

}
