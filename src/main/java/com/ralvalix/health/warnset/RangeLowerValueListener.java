package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

/**
 * Listens for changes in the lower value selection.
 * Updates UI and stores the new lower value.
 */
final class RangeLowerValueListener implements OnWheelChangedListener {
    final FloatRangeDialog dialog;

    RangeLowerValueListener(FloatRangeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Restyles the wheel text first, then parses the chosen entry into lowerValue. That field is
     * what confirm later reports as the lower bound.
     */
    @Override
    public final void onChanged(WheelView wheel) {
        // Update text styling
        String value = (String) dialog.lowerAdapter.getItemText(wheel.getCurrentItem());
        dialog.updateTextSizes(value, dialog.lowerAdapter);
        
        // Store selected lower value
        dialog.lowerValue = StringUtils.toFloat(value);
    }
}
