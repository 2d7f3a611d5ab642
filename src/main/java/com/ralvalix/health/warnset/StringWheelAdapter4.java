/*
 * Wheel adapter for PressureRangeDialog that shows each element of a list of strings as one row.
 * The constructor passes the given text colours and selected size on to the superclass
 * constructor, together with fixed resource numbers.
 */
package com.ralvalix.health.warnset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

final class StringWheelAdapter4 extends com.ralvalix.wheel.widget.a.b
{
	final PressureRangeDialog owner;
	/**
	 * Each element is cast to String when its row text is built, so the list must hold only
	 * strings.
	 */
	ArrayList items;
	
	protected StringWheelAdapter4(PressureRangeDialog pressurerangedialog, Context context, ArrayList minValues, int normalTextColorId, int selectedTextColorId, int selectedTextSize)
    {
        super(context, 0x7f030076, 0x00000000, normalTextColorId, selectedTextColorId, selectedTextSize);
		this.owner = pressurerangedialog;
        items = minValues;
        b(0x7f0901c6);
	}

	@Override
	public final int a()
    {
        // The row count is the list's current size, read on each call.
        return items.size();
    }

    @Override
    public final View a(int i, View view, ViewGroup viewgroup)
    {
        view = super.a(i, view, viewgroup);
        return view;
    }

    @Override
    protected final CharSequence a(int i)
    {
        // Builds the text for row i from the element at that position. An index outside the list
        // throws.
        return (new StringBuilder())
        .append((String)items.get(i))
		.toString();
    }
}
