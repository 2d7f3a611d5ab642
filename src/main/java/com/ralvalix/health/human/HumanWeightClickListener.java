package com.ralvalix.health.human;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class HumanWeightClickListener implements View.OnClickListener {
    final HumanWarningSetView view;

    HumanWeightClickListener(HumanWarningSetView owner) {
        this.view = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the weight range picker seeded with the current max and min; the int
        // casts drop any fraction.
        this.view.showWarningDialog(
            (int) AppConfig.warningSetModel.dataWarning.getMaxWeight(),
            (int) AppConfig.warningSetModel.dataWarning.getMinWeight(),
            WARNINGSETTYPE.TYPE_WEIGHT);
    }
}
