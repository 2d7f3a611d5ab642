/*
 * When a load completes, refreshes the LocationSet switches, copies the three track-setting
 * numbers from AppConfig.warningSetModel into the first three list items, and redraws the list.
 */
package com.ralvalix.leftmenu.posset;

import com.ralvalix.adapter.CompletionCallback;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetListData;

final class LocationSetRefreshCallback implements CompletionCallback
{
    LocationSetRefreshCallback(LocationSet set)
    {
        this.set = set;
    }

    @Override
    public final void onCompleted()
    {
        // warningItems needs at least three entries; with fewer, the get calls below throw
        // IndexOutOfBoundsException.
        set.refreshSwitches();
        ((WarningSetListData)set.warningItems.get(0)).setNumber(AppConfig.warningSetModel.trackSetting.getFirstNumber());
        ((WarningSetListData)set.warningItems.get(1)).setNumber(AppConfig.warningSetModel.trackSetting.getSecondNumber());
        ((WarningSetListData)set.warningItems.get(2)).setNumber(AppConfig.warningSetModel.trackSetting.getThirdNumber());
        // The items were changed in place, so without this the rows keep showing the old numbers.
        set.adapter.notifyDataSetChanged();
    }

    final LocationSet set;
}
