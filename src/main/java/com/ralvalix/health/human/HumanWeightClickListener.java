package com.ralvalix.health.human;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetListData.WARNINGSETTYPE;

final class HumanWeightClickListener implements View.OnClickListener {
    final HumanWarningSetView view;

    HumanWeightClickListener(HumanWarningSetView owner) {
        this.view = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the weight range picker seeded with the current bodyComp min and max; the int
        // casts drop any fraction.
        HumanWarningSetView.showRangePicker(this.view,
            (int) AppConfig.warningSetModel.bodyComp.getMin(),
            (int) AppConfig.warningSetModel.bodyComp.getMax(),
            WARNINGSETTYPE.TYPE_WEIGHT);
    }
}
