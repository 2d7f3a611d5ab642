/*
 * Checks a value picked for a temperature warning limit before applying it. Both current limits
 * are read back from the screen's text fields; a new maximum must lie above the minimum and a new
 * minimum below the maximum, or a toast rejects it. An accepted value is written to its field, and
 * the settings are uploaded as the temperature type.
 */
package com.ralvalix.health.tpt;

import android.widget.Toast;

import com.ralvalix.health.warnset.PickerResultCallback;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.StringUtils;

final class TptWarningSetValueCallback implements PickerResultCallback {
	final TptWarningSetView warningSetView;

	// 0表示最大值，1表示最小值
	private final int type;

	TptWarningSetValueCallback(TptWarningSetView warningSetView, int type) {
		this.warningSetView = warningSetView;
		this.type = type;
	}

	@Override
	public final void onResult(String newValue) {
		float maxValue = StringUtils.toFloat(warningSetView.maxValue.getText().toString());
		float minValue = StringUtils.toFloat(warningSetView.minValue.getText().toString());
		float currentValue = StringUtils.toFloat(newValue);

		if (type == 0) {
			// Equal limits are rejected too: with a minimum of 36.0, picking 36.0 as the maximum
			// fails.
			if (currentValue <= minValue) {
				Toast.makeText(warningSetView, "最大值不能小于最小值", Toast.LENGTH_SHORT).show();
			} else {
				warningSetView.maxValue.setText(newValue);
				TptWarningSetView.upload(warningSetView, WARNINGSETTYPE.TYPE_TPT);
			}
		} else if (type == 1) {
			if (currentValue >= maxValue) {
				Toast.makeText(warningSetView, "最小值不能大于最大值", Toast.LENGTH_SHORT).show();
			} else {
				warningSetView.minValue.setText(newValue);
				TptWarningSetView.upload(warningSetView, WARNINGSETTYPE.TYPE_TPT);
			}
		}
	}
}
