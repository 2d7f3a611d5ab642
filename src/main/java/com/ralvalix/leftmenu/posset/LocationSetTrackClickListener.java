package com.ralvalix.leftmenu.posset;

import android.view.View;

import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class LocationSetTrackClickListener implements View.OnClickListener
{
    LocationSetTrackClickListener(LocationSet set)
    {
        this.set = set;
    }

    @Override
    public final void onClick(View v)
    {
        // toggleTrack runs first, so the value saved is trackOn as it stands after that
        // call.
        LocationSet.toggleTrack(set);
        set.saveSetting(String.valueOf(set.trackOn), WARNINGSETTYPE.TYPE_SGTRACKON);
    }

    final LocationSet set;
}
