/*
 * Opens the fat warning screen's range dialog for water content, seeded with the stored moisture
 * maximum and minimum and a percent unit.
 */
package com.ralvalix.health.fat;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class FatWaterClickListener implements android.view.View.OnClickListener {
    FatWaterClickListener(FatWarningSetView fatwarningsetview) 
    {
        this.view = fatwarningsetview;
    }


    public final void onClick(View view)
    {
        FatWarningSetView.showRangeDialog(this.view, AppConfig.warningSetModel.dataWarning.getMaxMoi(), AppConfig.warningSetModel.dataWarning.getMinMoi(), WARNINGSETTYPE.TYPE_WATER, "水分含量", "%", "水分含量预警值");
    }
    final FatWarningSetView view;
}
