package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

/**
 * Listens for changes in the first digit selection.
 * Updates UI and stores the new value.
 */
final class TripleFirstValueListener implements OnWheelChangedListener {
    final TriplePickerDialog2 dialog;

    TripleFirstValueListener(TriplePickerDialog2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Restyles the first wheel, then stores the chosen digit in firstValue. Confirm places that
     * digit first in the result string.
     */
    @Override
    public final void onChanged(WheelView wheel) {
        String currentText = (String) this.dialog.firstAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.updateTextSizes(currentText, this.dialog.firstAdapter);

        this.dialog.firstValue = StringUtils.toInt(currentText);
    }
}
