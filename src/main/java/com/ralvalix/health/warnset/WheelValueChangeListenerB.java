/*
 * On every wheel change, highlights the item from adapter2 at the current position. It also stores
 * that item's number in the dialog's value2.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelValueChangeListenerB implements OnWheelChangedListener {
    final FiveDigitPickerDialog owner;

    WheelValueChangeListenerB(FiveDigitPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onWheelChanged(WheelView wheel) {
        String currentItem = (String) owner.adapter2.getItemText(wheel.getCurrentItem());
        owner.highlightSelected(currentItem, owner.adapter2);
        // The item text is parsed with StringUtils.toInt, so the text "4" stores 4.
        owner.value2 = StringUtils.toInt(currentItem);
    }
}
