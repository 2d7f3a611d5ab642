/*
 * Looks up the maxAdapter entry at wheelview.d() and has the owning PressureRangeDialog highlight
 * it; unlike the min-side listener, it stores no value.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.WheelView;

final class MaxWheelListener implements com.ralvalix.wheel.widget.views.c
{
    final PressureRangeDialog owner;

    MaxWheelListener(PressureRangeDialog pressurerangedialog)
    {
    	owner = pressurerangedialog;
    }

    @Override
    public final void a(WheelView wheelview)
    {
    	String selectedValue = (String)owner.maxAdapter.a(wheelview.d());
        owner.highlightSelected(selectedValue, owner.maxAdapter);
    }
}
