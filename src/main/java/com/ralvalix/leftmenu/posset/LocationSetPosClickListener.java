package com.ralvalix.leftmenu.posset;

import android.view.View;

import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class LocationSetPosClickListener implements View.OnClickListener
{
    LocationSetPosClickListener(LocationSet set)
    {
        this.set = set;
    }

    @Override
    public final void onClick(View v)
    {
        // togglePos runs first. The POS type is saved with the value of smsOn as it stands
        // after that call.
        LocationSet.togglePos(set);
        set.saveSetting(String.valueOf(set.smsOn), WARNINGSETTYPE.TYPE_SGPOSON);
    }

    final LocationSet set;
}
