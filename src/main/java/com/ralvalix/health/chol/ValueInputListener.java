/*
 * Applies a picked value to the warning range: type 0 replaces the maximum and type 1 the minimum,
 * but only while max stays strictly above min. An accepted value is shown with two decimals and
 * the range is then uploaded as TYPE_CHOL; a rejected one only toasts.
 */
package com.ralvalix.health.chol;

import android.widget.Toast;

import com.ralvalix.health.warnset.TriplePickerCallback;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.StringUtils;

final class ValueInputListener implements TriplePickerCallback {

	final CholWarningSetView view;
	private final int type;

	ValueInputListener(CholWarningSetView view, int type) {
		this.view = view;
		this.type = type;
	}

	@Override
	public final void onResult(String string) {
		float max = StringUtils.toFloat(view.maxValueView.getText().toString());
		float min = StringUtils.toFloat(view.minValueView.getText().toString());
		float newValue = StringUtils.toFloat(string);

		if (type == 0) {
			// Example: with a min of 3.50, picking 3.50 is refused, because equal bounds count as
			// invalid.
			if (newValue <= min) {
				Toast.makeText(view.getApplicationContext(), "最大值不能小于最小值", Toast.LENGTH_SHORT).show();
				return;
			} else {
				view.maxValueView.setText(StringUtils.formatTwoDecimals(StringUtils.toFloat(string)));
			}
		} else if (type == 1) {
			if (newValue >= max) {
				Toast.makeText(view.getApplicationContext(), "最小值不能大于最大值", Toast.LENGTH_SHORT).show();
				return;
			} else {
				view.minValueView.setText(StringUtils.formatTwoDecimals(StringUtils.toFloat(string)));
			}
		}
		CholWarningSetView.uploadWarningSet(view, WARNINGSETTYPE.TYPE_CHOL);
	}

}
