package com.ralvalix.leftmenu.posset;

import android.view.View;

import com.ralvalix.health.warnset.WarningSetListData.WARNINGSETTYPE;

final class LocationSetSosClickListener implements View.OnClickListener
{
    LocationSetSosClickListener(LocationSet set)
    {
        this.set = set;
    }

    @Override
    public final void onClick(View v)
    {
        // prepareSosSetting runs first, so the value saved is sosOn as it stands after that call.
        LocationSet.prepareSosSetting(set);
        set.saveSetting(String.valueOf(set.sosOn), WARNINGSETTYPE.TYPE_SGSOSON);
    }

    final LocationSet set;
}
