package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

/**
 * Listens for changes in the second digit selection.
 * Updates UI and stores the new value.
 */
final class TripleSecondValueListener implements OnWheelChangedListener {
    final TriplePickerDialog2 dialog;

    TripleSecondValueListener(TriplePickerDialog2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Restyles the second wheel, then stores the chosen digit in secondValue. Confirm places that
     * digit in the middle of the result string.
     */
    @Override
    public final void onChanged(WheelView wheel) {
        String currentText = (String) this.dialog.secondAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.updateTextSizes(currentText, this.dialog.secondAdapter);

        this.dialog.secondValue = StringUtils.toInt(currentText);
    }
}
