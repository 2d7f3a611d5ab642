/*
 * Opens a FloatRangeDialog seeded with the current max and min from
 * AppConfig.warningSetModel.bodyMetric, getMaxEmpty then getMinEmpty, tagged TYPE_BSEM. The chosen
 * range goes to a RangeSelectCallback for the same activity and type, which validates and uploads
 * it.
 */
package com.ralvalix.health.bloodsugar;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.FloatRangeDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class BsEmClickListener implements android.view.View.OnClickListener {
    final BsWarningSetView activity;

    BsEmClickListener(BsWarningSetView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FloatRangeDialog dialog = new FloatRangeDialog(activity,AppConfig.warningSetModel.bodyMetric.getMaxEmpty(),AppConfig.warningSetModel.bodyMetric.getMinEmpty(),WARNINGSETTYPE.TYPE_BSEM);
        dialog.show();

        dialog.setRangeSelectedListener(new RangeSelectCallback(activity,WARNINGSETTYPE.TYPE_BSEM));
    }
}
