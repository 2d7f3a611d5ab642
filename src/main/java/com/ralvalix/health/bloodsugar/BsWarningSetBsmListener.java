package com.ralvalix.health.bloodsugar;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetListData;

final class BsWarningSetBsmListener implements View.OnClickListener {

	final BsWarningSetView owner;

	BsWarningSetBsmListener(BsWarningSetView paramBsWarningSetView) {
		owner = paramBsWarningSetView;
	}

	@Override
	public final void onClick(View paramView) {
		BsWarningSetView.showWarningSetDialog(	owner,
												AppConfig.WarningModules.BloodSugarWarning.getLowerLimit(),
												AppConfig.WarningModules.BloodSugarWarning.getUpperLimit(),
												WarningSetListData.WARNINGSETTYPE.TYPE_BSBM);
	}
}
