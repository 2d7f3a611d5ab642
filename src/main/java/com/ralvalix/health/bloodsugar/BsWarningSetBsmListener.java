/*
 * Opens a range dialog prefilled with the current maximum and minimum of the body-metric entry in
 * the shared warning-set model, tagged TYPE_BSBM. It then registers a RangeSelectCallback with the
 * same owner and type.
 */
package com.ralvalix.health.bloodsugar;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.FloatRangeDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class BsWarningSetBsmListener implements View.OnClickListener {

	final BsWarningSetView owner;

	BsWarningSetBsmListener(BsWarningSetView paramBsWarningSetView) {
		owner = paramBsWarningSetView;
	}

	@Override
	public final void onClick(View paramView) {
		FloatRangeDialog dialog = new FloatRangeDialog(owner,
												AppConfig.warningSetModel.bodyMetric.getMaxBm(),
												AppConfig.warningSetModel.bodyMetric.getMinBm(),
												WARNINGSETTYPE.TYPE_BSBM);
		dialog.show();
		dialog.setRangeSelectedListener(new RangeSelectCallback(owner, WARNINGSETTYPE.TYPE_BSBM));
	}
}
