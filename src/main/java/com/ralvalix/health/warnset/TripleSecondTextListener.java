package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

/**
 * Listens for scroll events on the second digit wheel.
 * Updates the text styling based on the selected value.
 */
final class TripleSecondTextListener implements OnWheelScrollListener {
    final TriplePickerDialog2 dialog;

    TripleSecondTextListener(TriplePickerDialog2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Restyles while scrolling so the centred digit grows as it passes. This stores no value; only
     * the changed listener does.
     */
    @Override
    public final void onScrolled(WheelView wheel) {
        String currentText = (String) this.dialog.secondAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.updateTextSizes(currentText, this.dialog.secondAdapter);
    }
}
