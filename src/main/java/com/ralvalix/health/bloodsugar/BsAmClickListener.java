/*
 * Opens a FloatRangeDialog seeded with the current max and min from
 * AppConfig.warningSetModel.bodyMetric, getMaxAm then getMinAm, tagged TYPE_BSAM. The chosen range
 * goes to a RangeSelectCallback for the same activity and type, which validates and uploads it.
 */
package com.ralvalix.health.bloodsugar;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.FloatRangeDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class BsAmClickListener implements android.view.View.OnClickListener {
    final BsWarningSetView activity;

    BsAmClickListener(BsWarningSetView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FloatRangeDialog dialog = new FloatRangeDialog(activity,AppConfig.warningSetModel.bodyMetric.getMaxAm(),AppConfig.warningSetModel.bodyMetric.getMinAm(),WARNINGSETTYPE.TYPE_BSAM);
        dialog.show();

        dialog.setRangeSelectedListener(new RangeSelectCallback(activity,WARNINGSETTYPE.TYPE_BSAM));
    }
}
