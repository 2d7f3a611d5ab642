package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

/**
 * Listens for scroll events on the first digit wheel.
 * Updates the text styling based on the selected value.
 */
final class TripleFirstTextListener implements OnWheelScrollListener {
    final TriplePickerDialog2 dialog;

    TripleFirstTextListener(TriplePickerDialog2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Restyles while scrolling so the centred digit grows as it passes. This stores no value; only
     * the changed listener does.
     */
    @Override
    public final void onScrolled(WheelView wheel) {
        String currentText = (String) this.dialog.firstAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.updateTextSizes(currentText, this.dialog.firstAdapter);
    }
}
