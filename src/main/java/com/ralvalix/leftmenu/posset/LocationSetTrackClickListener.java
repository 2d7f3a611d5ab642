package com.ralvalix.leftmenu.posset;

import android.view.View;

import com.ralvalix.health.warnset.WarningSetListData.WARNINGSETTYPE;

final class LocationSetTrackClickListener implements View.OnClickListener
{
    LocationSetTrackClickListener(LocationSet set)
    {
        this.set = set;
    }

    @Override
    public final void onClick(View v)
    {
        // prepareTrackSetting runs first, so the value saved is trackOn as it stands after that
        // call.
        LocationSet.prepareTrackSetting(set);
        set.saveSetting(String.valueOf(set.trackOn), WARNINGSETTYPE.TYPE_SGTRACKON);
    }

    final LocationSet set;
}
