/*
 * Opens a range picker seeded with the stored heart-rate maximum and minimum, bounds it to 10–255
 * and attaches a HeartWarningRangeListener that checks and uploads the chosen pair.
 */
package com.ralvalix.health.heart;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WeightPickerDialog;

final class HeartWarningClickListener implements android.view.View.OnClickListener {
    HeartWarningClickListener(HeartRateWarningSetView heartratewarningsetview) 
    {
        this.view = heartratewarningsetview;
    }

    @Override
    public final void onClick(View view)
    {
        WeightPickerDialog weightpickerdialog = new WeightPickerDialog(this.view, AppConfig.warningSetModel.bloodPressure.getMaxHeart(), AppConfig.warningSetModel.bloodPressure.getMinHeart());
        weightpickerdialog.setMaxValue(255);
        weightpickerdialog.setMinValue(10);
        // Labels and the result listener are set after show(), but before the user can confirm a
        // choice.
        weightpickerdialog.show();
        weightpickerdialog.setLabels("心率", "bmp", "心率预警值");
        weightpickerdialog.setResultListener(new HeartWarningRangeListener(this.view, WARNINGSETTYPE.TYPE_HEART));
    }

    final HeartRateWarningSetView view;

}
