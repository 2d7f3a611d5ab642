/*
 * Opens the landscape heart-rate chart with both the full record list and the filtered list.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.heart.HeartRateTreadLandscape;

/**
 * 打开横屏图表的点击事件
 */
final class HeartRateLandscapeClickListener implements View.OnClickListener {
	final HeartRateTread tread;

	HeartRateLandscapeClickListener(HeartRateTread tread) {
		this.tread = tread;
	}

	@Override
	public final void onClick(View paramView) {
		HeartRateTreadLandscape.start(this.tread, this.tread.allRecords, this.tread.filteredRecords);
	}
}
