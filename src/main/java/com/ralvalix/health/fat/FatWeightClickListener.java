/*
 * Opens the fat warning screen's range dialog for body weight in kilograms, seeded with the stored
 * weight limits.
 */
package com.ralvalix.health.fat;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class FatWeightClickListener implements View.OnClickListener {
    FatWeightClickListener(FatWarningSetView fatwarningsetview) {
         this.view = fatwarningsetview;
    }


    public final void onClick(View view)
    {
        // Both limits are truncated to int before they seed the dialog, so a stored 70.9 shows as
        // 70.
        FatWarningSetView.showRangeDialog(this.view, (int)AppConfig.warningSetModel.dataWarning.getMaxWeight(), (int)AppConfig.warningSetModel.dataWarning.getMinWeight(), WARNINGSETTYPE.TYPE_WEIGHT, "身体重量", "kg", "身体重量预警值");
    }
    final FatWarningSetView view;

}
