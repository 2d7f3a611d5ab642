/*
 * Receives the maximum and minimum picked in a fat range dialog. A pair whose maximum is not above
 * its minimum gets an error toast; any other pair goes to the screen's upload routine, tagged with
 * the warning type given at construction.
 */
package com.ralvalix.health.fat;

import android.widget.Toast;

import com.ralvalix.health.warnset.RangeChangeListener;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class FatWarningRangeListener implements RangeChangeListener {
    private final WARNINGSETTYPE warningType;
    
    FatWarningRangeListener(FatWarningSetView fatwarningsetview, WARNINGSETTYPE warningsettype) 
    {
        this.view = fatwarningsetview;
        this.warningType = warningsettype;
    }
    
    @Override
    public final void onRangeChanged(int maxValue, int minValue)
    {
        // Equal values are rejected too, so picking 50 and 50 shows the toast and uploads nothing.
        if (maxValue <= minValue)
        {
            Toast.makeText(this.view, "最大值小于最小值,请重新选择", Toast.LENGTH_LONG).show();
            return;
        } else {
            FatWarningSetView.uploadWarningRange(this.view, maxValue, minValue, warningType);
            return;
        }
    }
    
    final FatWarningSetView view;

}
