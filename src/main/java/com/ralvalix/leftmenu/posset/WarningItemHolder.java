/*
 * Keeps the title text and the flag icon of one LocFragment warning row, so recycled rows reuse
 * them without another lookup.
 */
package com.ralvalix.leftmenu.posset;

import android.widget.ImageView;
import android.widget.TextView;

final class WarningItemHolder
{
    WarningItemHolder(LocFragment fragment)
    {
        this.fragment = fragment;
    }

    TextView titleView;
    ImageView iconView;
    final LocFragment fragment;
}
