/*
 * Looks up the minAdapter entry at wheelview.d() and has the owning PressureRangeDialog highlight
 * it, without storing it in lowerValue.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.wheel.widget.views.WheelView;

final class NumberWheelListener implements com.ralvalix.wheel.widget.views.c
{
	final PressureRangeDialog owner;
	
   NumberWheelListener(PressureRangeDialog pressurerangedialog)
    {
    	owner = pressurerangedialog;
    }

    @Override
    public final void a(WheelView wheelview)
    {
    	String selectedValue = (String)owner.minAdapter.a(wheelview.d());
        owner.highlightSelected(selectedValue, owner.minAdapter);
    }
}
