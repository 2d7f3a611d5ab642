package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

/**
 * Listens for changes in the third digit selection.
 * Updates UI and stores the new value.
 */
final class TripleThirdValueListener implements OnWheelChangedListener {
    final TriplePickerDialog2 dialog;

    TripleThirdValueListener(TriplePickerDialog2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Restyles the third wheel, then stores the chosen digit in thirdValue. Confirm places that
     * digit last in the result string.
     */
    @Override
    public final void onChanged(WheelView wheel) {
        String currentText = (String) this.dialog.thirdAdapter.getItemText(wheel.getCurrentItem());
        this.dialog.updateTextSizes(currentText, this.dialog.thirdAdapter);

        this.dialog.thirdValue = StringUtils.toInt(currentText);
    }
}
