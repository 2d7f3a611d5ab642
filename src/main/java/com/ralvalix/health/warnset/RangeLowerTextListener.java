package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

/**
 * Listens for scroll events on the lower value wheel.
 * Updates the text styling based on the selected value.
 */
final class RangeLowerTextListener implements OnWheelScrollListener {
    final FloatRangeDialog dialog;

    RangeLowerTextListener(FloatRangeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Restyles while scrolling so the centred entry grows as it passes. Unlike the changed
     * listener, this stores no value.
     */
    @Override
    public final void onScrolled(WheelView wheel) {
        // Update text styling
        String value = (String) dialog.lowerAdapter.getItemText(wheel.getCurrentItem());
        dialog.updateTextSizes(value, dialog.lowerAdapter);
    }
}
