package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

/**
 * Listens for changes in the upper value selection.
 * Updates UI and stores the new upper value.
 */
final class RangeUpperValueListener implements OnWheelChangedListener {
    final FloatRangeDialog dialog;

    RangeUpperValueListener(FloatRangeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Restyles the wheel text first, then parses the chosen entry into upperValue. That field is
     * what confirm later reports as the upper bound.
     */
    @Override
    public final void onChanged(WheelView wheel) {
        // Update text styling
        String value = (String) dialog.upperAdapter.getItemText(wheel.getCurrentItem());
        dialog.updateTextSizes(value, dialog.upperAdapter);
        
        // Store selected upper value
        dialog.upperValue = StringUtils.toFloat(value);
    }
}
