/*
 * Checks a range picked for one warning type and, when it is valid, asks the owning
 * HumanWarningSetView to upload it.
 */
package com.ralvalix.health.human;

import android.widget.Toast;

import com.ralvalix.health.warnset.RangeChangeListener;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class HumanRangeCallback implements RangeChangeListener {
    private final WARNINGSETTYPE type;
    final HumanWarningSetView view;

    HumanRangeCallback(HumanWarningSetView owner, WARNINGSETTYPE warningType) {
        this.view = owner;
        this.type = warningType;
    }

    @Override
    public void onRangeChanged(int maxValue, int minValue) {
        // Equal values are rejected too: max 80 and min 80 show the toast, and nothing is
        // uploaded.
        if (maxValue <= minValue) {
            Toast.makeText(this.view, "最大值小于最小值,请重新选择", Toast.LENGTH_LONG).show();
        } else {
            this.view.uploadWarningRange(maxValue, minValue, this.type);
        }
    }
}
