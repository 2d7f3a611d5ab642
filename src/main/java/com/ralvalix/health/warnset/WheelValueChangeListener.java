/*
 * On every wheel change, not only when scrolling stops, highlights the item from adapter1 at the
 * current position. It also stores that item's number in the dialog's value1.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.wheel.widget.views.WheelView;

final class WheelValueChangeListener implements OnWheelChangedListener {
    final FiveDigitPickerDialog owner;

    WheelValueChangeListener(FiveDigitPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onWheelChanged(WheelView wheel) {
        String currentItem = (String) owner.adapter1.getItemText(wheel.getCurrentItem());
        owner.highlightSelected(currentItem, owner.adapter1);
        // The item text is parsed with StringUtils.toInt, so the text "7" stores 7.
        owner.value1 = StringUtils.toInt(currentItem);
    }
}
