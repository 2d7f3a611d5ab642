/*
 * Opens the number editor for a tapped LocationSet row, passing the item at that position and the
 * position itself.
 */
package com.ralvalix.leftmenu.posset;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.health.warnset.WarningSetListData;

final class LocationSetItemClickListener implements AdapterView.OnItemClickListener
{
    LocationSetItemClickListener(LocationSet set)
    {
        this.set = set;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // LocationSetAdapter reads this same list, so the tapped position and the item fetched
        // here refer to the same row.
        WarningSetListData data = (WarningSetListData)set.warningItems.get(position);
        LocationSet.openNumberEditor(set, data, position);
    }

    final LocationSet set;
}
