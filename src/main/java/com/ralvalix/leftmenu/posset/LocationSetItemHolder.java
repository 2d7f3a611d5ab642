/*
 * Caches the four views of one LocationSet row, so getView on a recycled row skips findViewById.
 */
package com.ralvalix.leftmenu.posset;

import android.widget.TextView;

final class LocationSetItemHolder
{
    LocationSetItemHolder(LocationSet set)
    {
        this.set = set;
    }

    TextView leftView;
    TextView rightView;
    TextView titleView;
    TextView subtitleView;
    final LocationSet set;
}
