/*
 * When scrolling on a wheel stops, reads the text at the wheel's current position from the
 * dialog's adapter5. It passes that text and adapter5 to highlightSelected.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelScrollSyncListener implements OnWheelScrollListener {
    final FiveDigitPickerDialog owner;

    WheelScrollSyncListener(FiveDigitPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {
        String currentItem = (String) owner.adapter5.getItemText(wheel.getCurrentItem());
        owner.highlightSelected(currentItem, owner.adapter5);
    }
}
