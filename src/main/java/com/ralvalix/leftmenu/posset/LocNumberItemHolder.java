/*
 * Keeps the title and subtitle views of one numbers row, so a recycled row needs no new lookups.
 */
package com.ralvalix.leftmenu.posset;

import android.widget.TextView;

final class LocNumberItemHolder
{
    LocNumberItemHolder(LocNumberFragment fragment)
    {
        this.fragment = fragment;
    }

    TextView titleView;
    TextView subtitleView;
    final LocNumberFragment fragment;
}
