/*
 * Selects the record under the tapped chart line and brings its row into view in the heart-rate
 * list. Taps are ignored while filteredRecords is empty.
 */
package com.ralvalix.health;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleIndexListener;
import com.ralvalix.utils.AndroidVersion;

final class HeartRateNozzleSelectListener implements NozzleIndexListener {
	final HeartRateTread tread;

	HeartRateNozzleSelectListener(HeartRateTread tread) {
		this.tread = tread;
	}

	@Override
	public final void onIndexClick(int paramInt) {
		// 图表竖线选中

		if (this.tread.filteredRecords.size() == 0)
			return;

		this.tread.selectItem(paramInt);
		// smoothScrollToPositionFromTop needs API 11. The older path jumps straight to the row
		// without an offset.
		if (AndroidVersion.sdkVersion >= 11) {
			this.tread.listView.smoothScrollToPositionFromTop(paramInt, (int) (this.tread.offset * 2));
		} else {
			this.tread.listView.setSelection(paramInt);
		}
		String m = HeartRateTread.TAG;
		boolean logEnabled = AppConfig.logEnabled;
	}
}
