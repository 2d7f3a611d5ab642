/*
 * When scrolling on a wheel stops, reads the text at the wheel's current position from the
 * dialog's adapter3. It passes that text and adapter3 to highlightSelected.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelScrollListenerC implements OnWheelScrollListener {
    final FiveDigitPickerDialog owner;

    WheelScrollListenerC(FiveDigitPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {
        String currentItem = (String) owner.adapter3.getItemText(wheel.getCurrentItem());
        owner.highlightSelected(currentItem, owner.adapter3);
    }
}
