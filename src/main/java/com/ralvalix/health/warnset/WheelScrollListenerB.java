/*
 * When scrolling on a wheel stops, reads the text at the wheel's current position from the
 * dialog's adapter2. It passes that text and adapter2 to highlightSelected.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelScrollListenerB implements OnWheelScrollListener {
    final FiveDigitPickerDialog owner;

    WheelScrollListenerB(FiveDigitPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {
        String currentItem = (String) owner.adapter2.getItemText(wheel.getCurrentItem());
        owner.highlightSelected(currentItem, owner.adapter2);
    }
}
