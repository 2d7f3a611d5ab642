/*
 * Opens the fat warning screen's range dialog for visceral fat, seeded with the stored
 * visceral-fat maximum and minimum; unlike the other fat listeners it passes an empty unit string.
 */
package com.ralvalix.health.fat;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class FatVisceralClickListener implements View.OnClickListener {
    FatVisceralClickListener(FatWarningSetView fatwarningsetview) 
    {
        this.view = fatwarningsetview;
    }
    
    
    public final void onClick(View view)
    {
        FatWarningSetView.showRangeDialog(this.view, AppConfig.warningSetModel.dataWarning.getMaxVisceralFat(), AppConfig.warningSetModel.dataWarning.getMinVisceralFat(), WARNINGSETTYPE.TYPE_INFAT, "内脏脂肪", "", "内脏脂肪预警值");
    }
    final FatWarningSetView view;
}
