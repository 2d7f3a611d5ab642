/*
 * Copies the shared AppConfig.warningSetModel.smsSetting into HealthWarningSet when the completion
 * callback fires: two on/off flags and three numbers. Each flag sets both the owner's switch state
 * field and its icon, so the stored state and the shown image match. Only the value 1 counts as
 * on; any other value turns the switch off.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.adapter.CompletionCallback;
import com.ralvalix.config.AppConfig;

final class SettingsRefreshCallback implements CompletionCallback {
	final HealthWarningSet owner;

	SettingsRefreshCallback(HealthWarningSet out) {
		owner=out;
	}

	@Override
	public final void onCompleted() {
		if (1 == AppConfig.warningSetModel.smsSetting
				.getUploadOff()) {
			owner.switchOneState = 1;
			owner.imageFirst
					.setImageResource(R.drawable.icon_on);
		} else {
			owner.switchOneState = 0;
			owner.imageFirst
					.setImageResource(R.drawable.icon_off);
		}

		if (1 == AppConfig.warningSetModel.smsSetting
				.getSmsOff()) {
			owner.switchTwoState = 1;
			owner.imageSecond
					.setImageResource(R.drawable.icon_on);
		} else {
			owner.switchTwoState = 0;
			owner.imageSecond
					.setImageResource(R.drawable.icon_off);
		}

		((WarningSetListData) owner.warningItems
				.get(0))
				.setNumber(
						AppConfig.warningSetModel.smsSetting
								.getNumber1());
		((WarningSetListData) owner.warningItems
				.get(1))
				.setNumber(
						AppConfig.warningSetModel.smsSetting
								.getNumber2());
		((WarningSetListData) owner.warningItems
				.get(2))
				.setNumber(
						AppConfig.warningSetModel.smsSetting
								.getNumber3());
		// Redraw after numbers 1 to 3 have been written into rows 0, 1 and 2. warningItems must
		// hold at least three entries, or those writes throw.
		owner.adapter.notifyDataSetChanged();
	}
}
