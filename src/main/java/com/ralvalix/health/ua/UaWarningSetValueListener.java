/*
 * Checks a value chosen in the picker against the opposite bound shown on screen, then writes it
 * with two decimals and uploads the UA warning setting. Kind 0 edits the maximum field and kind 1
 * edits the minimum field.
 */
package com.ralvalix.health.ua;

import android.widget.Toast;

import com.ralvalix.health.warnset.TriplePickerCallback;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.StringUtils;

final class UaWarningSetValueListener implements TriplePickerCallback {
    private final int kind;
    final UaWarningSetView view;

    UaWarningSetValueListener(UaWarningSetView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onResult(String result) {
        // Both bounds are read from the text views on every result, so the check compares against
        // what the user currently sees.
        float maxValue = StringUtils.toFloat(this.view.maxValueView.getText().toString());
        float minValue = StringUtils.toFloat(this.view.minValueView.getText().toString());
        float picked = StringUtils.toFloat(result);
        if(this.kind == 0) {
            // The maximum must be strictly above the minimum: with a minimum of 3.00, picking 3.00
            // is rejected with a toast and nothing is uploaded.
            if(picked <= minValue) {
                Toast.makeText(this.view, "最大值不能小于最小值", Toast.LENGTH_SHORT)
                        .show();
            } else {
                this.view.maxValueView.setText(com.ralvalix.utils.StringUtils.formatTwoDecimals(StringUtils.toFloat(result)));
                this.view.uploadWarningSet(WARNINGSETTYPE.TYPE_UA);
            }
        } else if (this.kind == 1) {
            if (picked >= maxValue) {
                Toast.makeText(this.view, "最小值不能大于最大值", Toast.LENGTH_SHORT)
                        .show();
            } else {
                this.view.minValueView.setText(com.ralvalix.utils.StringUtils.formatTwoDecimals(StringUtils.toFloat(result)));
                this.view.uploadWarningSet(WARNINGSETTYPE.TYPE_UA);
            }
        }
    }
}
