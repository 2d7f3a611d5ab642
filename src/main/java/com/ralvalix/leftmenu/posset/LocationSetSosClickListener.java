package com.ralvalix.leftmenu.posset;

import android.view.View;

import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class LocationSetSosClickListener implements View.OnClickListener
{
    LocationSetSosClickListener(LocationSet set)
    {
        this.set = set;
    }

    @Override
    public final void onClick(View v)
    {
        // toggleSos runs first, so the value saved is sosOn as it stands after that call.
        LocationSet.toggleSos(set);
        set.saveSetting(String.valueOf(set.sosOn), WARNINGSETTYPE.TYPE_SGSOSON);
    }

    final LocationSet set;
}
