/*
 * Opens the fat warning screen's shared range dialog for body fat, seeded with the stored maximum
 * and minimum body-fat limits and a percent unit.
 */
package com.ralvalix.health.fat;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class FatBodyFatClickListener implements View.OnClickListener {
    FatBodyFatClickListener(FatWarningSetView fatwarningsetview)
    {
        this.view = fatwarningsetview;
    }

    public final void onClick(View view)
    {
        FatWarningSetView.showRangeDialog(this.view, AppConfig.warningSetModel.dataWarning.getMaxFat(), AppConfig.warningSetModel.dataWarning.getMinFat(), WARNINGSETTYPE.TYPE_FAT, "人体脂肪", "%", "人体脂肪预警值");
    }
    final FatWarningSetView view;
}
