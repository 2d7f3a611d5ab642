/*
 * On every wheel change, highlights the item from adapter3 at the current position. It also stores
 * that item's number in the dialog's value3.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelValueChangeListenerC implements OnWheelChangedListener {
    final FiveDigitPickerDialog owner;

    WheelValueChangeListenerC(FiveDigitPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onWheelChanged(WheelView wheel) {
        String currentItem = (String) owner.adapter3.getItemText(wheel.getCurrentItem());
        owner.highlightSelected(currentItem, owner.adapter3);
        // The item text is parsed with StringUtils.toInt, so the text "9" stores 9.
        owner.value3 = StringUtils.toInt(currentItem);
    }
}
