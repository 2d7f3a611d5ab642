/*
 * Turns a tap on a numbers row into a call that opens the number editor for the tapped item.
 */
package com.ralvalix.leftmenu.posset;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.health.warnset.WarningSetListData;

final class LocNumberItemClickListener implements AdapterView.OnItemClickListener
{
    LocNumberItemClickListener(LocNumberFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes numbers directly, which matches the row because LocNumberAdapter
        // reads the same list in the same order.
        WarningSetListData data = (WarningSetListData)fragment.numbers.get(position);
        LocNumberFragment.openNumberEditor(fragment, data, position);
    }

    final LocNumberFragment fragment;
}
