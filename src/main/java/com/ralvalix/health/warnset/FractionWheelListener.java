/*
 * Looks up the minAdapter entry at wheelview.d(), has the owning PressureRangeDialog highlight it,
 * and stores its int form in lowerValue.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.StringUtils;
import com.ralvalix.wheel.widget.views.WheelView;

final class FractionWheelListener implements com.ralvalix.wheel.widget.views.b
{
	final PressureRangeDialog owner;
	
	 FractionWheelListener(PressureRangeDialog pressurerangedialog)
    {
    	owner = pressurerangedialog;
    }

    @Override
    public final void a(WheelView wheelview)
    {
    	// The cast assumes minAdapter entries are Strings; any other type throws
    	// ClassCastException here.
    	String selectedValue = (String)owner.minAdapter.a(wheelview.d());
        owner.highlightSelected(selectedValue, owner.minAdapter);
        owner.lowerValue = StringUtils.toInt(selectedValue);
    }
}
